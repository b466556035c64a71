/*
 * Starts the activity's recorder on a background thread after a 100 ms pause, only when
 * isRecording is set, and clears that flag before starting.
 */
package com.melribex.voca.view.activities.specific;

import android.net.Uri;
import android.os.AsyncTask;

class DelayedStartTask extends AsyncTask<Uri, Void, Void> {

	final StartRecorderCallback owner;

	DelayedStartTask(StartRecorderCallback owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Uri... params) {
		if (owner.activity.isRecording) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			owner.activity.isRecording = false;
			owner.activity.recorder.start();
		}
		return null;
	}
}
