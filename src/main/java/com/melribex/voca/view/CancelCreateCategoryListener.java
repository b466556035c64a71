/*
 * Closes the create-category dialog when its cancel button is tapped, by cancelling the
 * AlertDialog held as the shared entry's value; nothing is saved on this path.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelCreateCategoryListener implements View.OnClickListener {
	
	final CreateCategoryDialogCallback dialogCallback;
	final Map.Entry entry;
	
	CancelCreateCategoryListener(
			CreateCategoryDialogCallback createCategoryDialogCallback,
			Map.Entry pair) {
		this.dialogCallback = createCategoryDialogCallback;
		this.entry = pair;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}
}
