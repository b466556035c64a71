/*
 * Opens the delete-category confirmation for one category. DeleteCategoryDialogCallback wires the
 * dialog's buttons and reaches this category and activity through this listener.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Category;

final class DeleteCategoryClickListener implements View.OnClickListener {
	final Activity activity;
	final Category category;
	
	DeleteCategoryClickListener(Activity a, Category c) {
		this.activity = a;
		this.category = c;
	}

	@Override
	public void onClick(View v) {
		try
		{
			DialogManager.showDialog(activity, R.layout.dialog_delete_category, null, new DeleteCategoryDialogCallback(this));
		}
		catch (Exception e)
		{
			// Any failure while showing the dialog is reported here rather than thrown from the
			// click.
			ErrorHandler.reportError(activity, e);
		}
	}
}
