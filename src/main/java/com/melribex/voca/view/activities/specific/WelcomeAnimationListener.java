/*
 * Drives the welcome screen: the logo and slogan become visible as the animation starts, and 4000
 * ms after it ends, OpenHelpRunnable moves on to the help screen.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {

	final WelcomeActivity activity;
	final View logo;
	final View slogan;

	WelcomeAnimationListener(WelcomeActivity activity, View logo, View slogan) {
		this.activity = activity;
		this.logo = logo;
		this.slogan = slogan;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.logo.setVisibility(View.VISIBLE);
		this.slogan.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The delay keeps the finished welcome screen on view for four seconds before the switch.
		new Handler().postDelayed(new OpenHelpRunnable(this), 4000);
	}
}
