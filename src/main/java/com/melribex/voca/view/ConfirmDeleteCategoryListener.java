/*
 * Carries out a confirmed category deletion, then closes the dialog. The category and activity are
 * read from the DeleteCategoryClickListener that opened the dialog.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.controller.ClipController;

import java.util.Map;

class ConfirmDeleteCategoryListener implements View.OnClickListener {
	final DeleteCategoryDialogCallback dialogCallback;
	/**
	 * This entry is shared with CancelDeleteCategoryListener; both close the same AlertDialog held
	 * as its value.
	 */
	final Map.Entry entry;
	
	ConfirmDeleteCategoryListener(DeleteCategoryDialogCallback deleteCategoryDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteCategoryDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// Deletes before closing the dialog. Unlike the voca confirm, no toast is shown
		// here.
		ClipController.deleteCategory(dialogCallback.listener.category, dialogCallback.listener.activity);
		((AlertDialog)entry.getValue()).cancel();
	}

}
