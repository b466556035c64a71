/*
 * Closes the delete-voca confirmation by cancelling the AlertDialog held in the entry's value; the
 * voca file is not deleted on this path.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelDeleteVocaListener implements View.OnClickListener {
	final DeleteVocaDialogCallback dialogCallback;
	final Map.Entry entry;
	
	CancelDeleteVocaListener(DeleteVocaDialogCallback deleteVocaDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteVocaDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}

}
