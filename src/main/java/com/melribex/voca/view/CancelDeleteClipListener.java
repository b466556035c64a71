/*
 * Cancels the delete-clip confirmation dialog, read from the entry's value, without calling any
 * delete, so the clip stays as it is.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelDeleteClipListener implements View.OnClickListener {
	final DeleteClipDialogCallback dialogCallback;
	final Map.Entry entry;
	
	CancelDeleteClipListener(DeleteClipDialogCallback deleteClipDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteClipDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}

}
