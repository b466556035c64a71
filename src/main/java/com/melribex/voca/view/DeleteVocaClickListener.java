/*
 * Shows the delete-voca confirmation for one local video file in MainActivity.
 * DeleteVocaDialogCallback wires the buttons and reaches the file through this listener.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.view.activities.specific.MainActivity;

final class DeleteVocaClickListener implements View.OnClickListener {
	final MainActivity activity;
	final VideoFile videoFile;
	
	DeleteVocaClickListener(MainActivity a, VideoFile c) {
		this.activity = a;
		this.videoFile = c;
	}

	@Override
	public void onClick(View v) {
		try
		{
			DialogManager.showDialog(activity, R.layout.dialog_delete_voca, null, new DeleteVocaDialogCallback(this));
		}
		catch (Exception e)
		{
			// Failures from showDialog are reported through ErrorHandler instead of escaping the
			// click.
			ErrorHandler.reportError(activity, e);
		}
	}
}
