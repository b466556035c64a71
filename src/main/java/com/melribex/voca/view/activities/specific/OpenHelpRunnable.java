/*
 * Moves from the welcome screen to HelpActivity with fade-in and fade-out animations, then
 * finishes the welcome activity so it leaves the back stack.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.Application;
import com.melribex.voca.R;

class OpenHelpRunnable implements Runnable {

	final WelcomeAnimationListener owner;

	OpenHelpRunnable(WelcomeAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Application.activityStack.launchWithAnimation(owner.activity, HelpActivity.class,
				false, null, R.anim.fade_in, R.anim.fade_out, null);
		owner.activity.finish();
	}
}
