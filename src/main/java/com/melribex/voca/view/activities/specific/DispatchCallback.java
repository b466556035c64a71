package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ActivityCallback;

/**
 * Forwards dispatch completion to the UI thread.
 */
class DispatchCallback implements ActivityCallback {

	final DispatchActivity activity;

	DispatchCallback(DispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object data) {
		onDispatch((Void) data);
	}

	public void onDispatch(Void data) {
		// runOnUiThread runs immediately if already on the UI thread and posts otherwise.
		activity.runOnUiThread(new DispatchRunnable(this));
	}
}
