/*
 * Opens the clips screen for one category when its row is tapped.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.specific.CategoryClipsActivity;

final class CategoryOpenListener implements View.OnClickListener {
	final Category category;
	final Activity activity;
	
	CategoryOpenListener(Category category, Activity activity) {
		this.category = category;
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		// The category is passed through the static UiHelper.selectedCategory, not through the
		// launch call. It is written before the launch, so it is already set when the new screen
		// starts.
		UiHelper.selectedCategory = category;
		UiHelper.startActivity(activity, CategoryClipsActivity.class);
	}
}
