package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.services.media.async.ResultCallback;

/**
 * Ends the take when the clip's playback completes, on the first completion only.
 */
class RecordOnceCallback implements ResultCallback {

	final MakeVocaActivity activity;
	final View view;

	boolean started = false;

	RecordOnceCallback(MakeVocaActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		// The Void cast requires a null result.
		onPlayFinished((Void) result);
	}

	public void onPlayFinished(Void result) {
		// Later completions are ignored, so record(view) runs at most once per instance.
		if (!started) {
			started = true;
			activity.record(view);
		}
	}
}
