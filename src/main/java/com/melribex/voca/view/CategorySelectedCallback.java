/*
 * Applies a picked category: stores it on the recording activity, shows its name on the picker
 * button, then closes the picker dialog.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;

import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.ResultCallback;

class CategorySelectedCallback implements ResultCallback {

	final CategoryListAdapter adapter;
	
	CategorySelectedCallback(CategoryListAdapter categoryListAdapter) {
		this.adapter = categoryListAdapter;
	}
	
	@Override
	public void onResult(Object category) {
		onCategorySelected((Category) category);
	}
	
	public void onCategorySelected(Category category) {
		// CreateClipClickListener reads this field, and in MainActivity it refuses to upload while
		// the field is null.
		adapter.dialogCallback.activity.category= category;
		adapter.dialogCallback.button.setText(category.getName());
		((AlertDialog)adapter.entry.getValue()).cancel();
	}
}
