/*
 * Dismisses the delete-category confirmation by cancelling the AlertDialog stored as the entry's
 * value, so the category is left untouched.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelDeleteCategoryListener implements View.OnClickListener {
	final DeleteCategoryDialogCallback dialogCallback;
	/**
	 * The value must be an AlertDialog, because onClick casts it.
	 */
	final Map.Entry entry;
	
	CancelDeleteCategoryListener(DeleteCategoryDialogCallback deleteCategoryDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteCategoryDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}

}
