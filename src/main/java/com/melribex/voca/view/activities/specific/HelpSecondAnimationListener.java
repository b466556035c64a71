/*
 * Second help step: the logo becomes visible as the animation starts, and 1600 ms after the
 * animation ends, ShowSecondTextRunnable starts the fadeIn animation on the text view.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class HelpSecondAnimationListener implements Animation.AnimationListener {

	final HelpActivity activity;
	final View logo;
	final View text;
	final Animation fadeIn;

	HelpSecondAnimationListener(HelpActivity activity, View logo,
			View text, Animation fadeIn) {
		this.activity = activity;
		this.logo = logo;
		this.text = text;
		this.fadeIn = fadeIn;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.logo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// no op
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().postDelayed(new ShowSecondTextRunnable(this), 1600);
	}
}
