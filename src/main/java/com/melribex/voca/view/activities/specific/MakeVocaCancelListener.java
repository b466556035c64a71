/*
 * When the dialog is cancelled, it cancels the running task with interruption allowed, deletes the
 * clip file named by the activity, and goes back.
 */
package com.melribex.voca.view.activities.specific;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.melribex.voca.util.FileUtils;

class MakeVocaCancelListener implements DialogInterface.OnCancelListener {
	final MakeVocaActivity activity;
	final AsyncTask task;

	MakeVocaCancelListener(MakeVocaActivity activity, AsyncTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
		FileUtils.deleteFile(activity.clipFileName);
		activity.onBackPressed();
	}
}
