package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.controller.ClipController;

import java.util.Map;

class ConfirmDeleteClipListener implements View.OnClickListener {
	final DeleteClipDialogCallback dialogCallback;
	final Map.Entry entry;
	
	ConfirmDeleteClipListener(DeleteClipDialogCallback deleteClipDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteClipDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// Deletes, then closes the dialog. ClipDeleteCallback tells the user once the delete has
		// succeeded.
		ClipController.deleteClip(dialogCallback.listener.clip, dialogCallback.listener.activity);
		((AlertDialog)entry.getValue()).cancel();
	}
}
