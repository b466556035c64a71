package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.services.media.async.ResultCallback;

/**
 * Starts recording on the first ready signal only.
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
		onReady((Void) result);
	}

	public void onReady(Void result) {
		// Later ready signals are ignored, so record(view) runs at most once per instance.
		if (!started) {
			started = true;
			activity.record(view);
		}
	}
}
