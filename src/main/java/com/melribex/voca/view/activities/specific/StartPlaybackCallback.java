package com.melribex.voca.view.activities.specific;

import android.net.Uri;

import com.melribex.voca.services.media.async.ResultCallback;

/**
 * On success, starts the recorder from a background task after a short wait.
 */
class StartPlaybackCallback implements ResultCallback {
	final MakeVocaActivity activity;

	StartPlaybackCallback(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		onSuccess((Void) result);
	}

	public void onSuccess(Void result) {
		// The empty array is only a placeholder; DelayedStartTask ignores its parameters.
		new DelayedStartTask(this).execute(new Uri[0]);
	}
}
