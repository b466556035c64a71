/*
 * Takes the media layer's preparation result, casts it to Void and calls onPrepared. onPrepared
 * starts a new DelayedStartTask that holds this callback, and through it the MakeVocaActivity.
 */
package com.melribex.voca.view.activities.specific;

import android.net.Uri;

import com.melribex.voca.services.media.async.ResultCallback;

/**
 * Once the clip is prepared, starts the recorder from a background task after a short wait.
 */
class StartRecorderCallback implements ResultCallback {
	final MakeVocaActivity activity;

	StartRecorderCallback(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		onPrepared((Void) result);
	}

	public void onPrepared(Void result) {
		// The empty array is only a placeholder; DelayedStartTask ignores its parameters.
		new DelayedStartTask(this).execute(new Uri[0]);
	}
}
