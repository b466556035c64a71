/*
 * Reacts to a dispatch result by posting a DispatchRunnable to the activity's UI thread; the Void
 * result itself is ignored.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class DispatchCallback implements ResultCallback {

	final DispatchActivity activity;

	DispatchCallback(DispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		onDispatch((Void) data);
	}

	public void onDispatch(Void data) {
		activity.runOnUiThread(new DispatchRunnable(this));
	}
}
