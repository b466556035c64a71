/*
 * Handles the gallery button of the video chooser dialog. A click asks the system to pick a video
 * under the given request code, then cancels the dialog.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

final class PickVideoClickListener implements View.OnClickListener
{
	final BaseRecordingActivity activity;
	final int requestCode;
	final AlertDialog dialog;

	PickVideoClickListener(BaseRecordingActivity activity, int requestCode, AlertDialog dialog)
	{
		this.activity = activity;
		this.requestCode = requestCode;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// The pick request is sent before the dialog closes. The result arrives later in the
		// activity, matched by requestCode.
		UiHelper.pickVideo(activity, requestCode);
		dialog.cancel();
	}
}
