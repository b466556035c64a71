/*
 * Forwards a tap on a category row to a ResultCallback, passing the bound category.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.ResultCallback;

final class CategoryClickListener implements View.OnClickListener {
	final ResultCallback callback;
	final Category category;
	
	CategoryClickListener(ResultCallback callback, Category category) {
		this.callback = callback;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown by the callback is printed and swallowed, so it never escapes the
		// click handler.
		try {
			callback.onResult(category);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
