/*
 * Deletes the confirmed voca file through ClipController, closes the confirmation dialog and shows
 * a toast naming the file.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.util.ResourceStrings;

import java.util.Map;

class ConfirmDeleteVocaListener implements View.OnClickListener {
	final DeleteVocaDialogCallback dialogCallback;
	final Map.Entry entry;
	
	ConfirmDeleteVocaListener(DeleteVocaDialogCallback deleteVocaDialogCallback, Map.Entry entry) {
		this.dialogCallback = deleteVocaDialogCallback;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// The file and the activity come from the DeleteVocaClickListener that opened this dialog.
		ClipController.deleteVoca(dialogCallback.listener.videoFile, dialogCallback.listener.activity);
		((AlertDialog)entry.getValue()).cancel();
		// The toast is shown as soon as deleteVoca returns, not from a completion callback. It
		// puts the file's base name into the x_deleted message.
		UiHelper.showLocalizedToast(dialogCallback.listener.activity, ResourceStrings.formatString(dialogCallback.listener.activity, R.string.x_deleted, dialogCallback.listener.videoFile.getBaseName()));
	}

}
