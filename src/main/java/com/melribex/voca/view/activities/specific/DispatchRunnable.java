package com.melribex.voca.view.activities.specific;

import com.melribex.voca.Application;
import com.melribex.voca.services.PreferencesStore;

/**
 * Chooses the first screen and closes the dispatcher.
 */
class DispatchRunnable implements Runnable {

	final DispatchCallback owner;

	DispatchRunnable(DispatchCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// A missing APPROVED_TERMS counts as false; getLaunchCount() must not be null because it is
		// unboxed.
		if (Application.preferenceStore.getBoolean(
				PreferencesStore.KEY_APPROVED_TERMS, false)
				&& Application.appModel.getLaunchCount().longValue() != 1L) {
			// MainActivity is reached only after the terms are approved and the state is not 1;
			// everything else goes to WelcomeActivity.
			Application.activityStack.launch(owner.activity, MainActivity.class);
		} else {
			Application.activityStack.launch(owner.activity, WelcomeActivity.class);
		}
		// Dispatch is finished on both branches, so Back never returns to it.
		owner.activity.finish();
	}
}
