/*
 * Handles the camera button of the video chooser dialog. A click starts video capture into the
 * given file path under the given request code, then cancels the chooser dialog.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

final class CaptureVideoClickListener implements View.OnClickListener
{
	final BaseRecordingActivity activity;
	final int requestCode;
	final String filePath;
	final AlertDialog dialog;

	CaptureVideoClickListener(BaseRecordingActivity activity, int requestCode, String filePath, AlertDialog dialog)
	{
		this.activity = activity;
		this.requestCode = requestCode;
		this.filePath = filePath;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Capture is started before the dialog is cancelled, so the chooser stays open only until
		// the camera activity has been requested.
		UiHelper.captureVideo(activity, requestCode, filePath);
		dialog.cancel();
	}
}
