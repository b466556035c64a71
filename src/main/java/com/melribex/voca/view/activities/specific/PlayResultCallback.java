/*
 * When playback finishes, calls play again on the activity with the view given at construction;
 * the Void result is ignored.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.services.media.async.ResultCallback;

class PlayResultCallback implements ResultCallback {

	final MakeVocaActivity activity;
	final View view;

	PlayResultCallback(MakeVocaActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		onPlayFinished((Void) result);
	}

	public void onPlayFinished(Void result) {
		activity.play(view);
	}
}
