package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.util.ResourceStrings;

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
		// Deletes, closes the dialog, then toasts. The clip object is still read after deletion to
		// supply its name.
		ClipController.deleteClip(dialogCallback.listener.clip, dialogCallback.listener.activity);
		((AlertDialog)entry.getValue()).cancel();
		UiHelper.showLocalizedToast(dialogCallback.listener.activity, ResourceStrings.formatString(dialogCallback.listener.activity, R.string.x_deleted, dialogCallback.listener.clip.getName()));
	}
}
