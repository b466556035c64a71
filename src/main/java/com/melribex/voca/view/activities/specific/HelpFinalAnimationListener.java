/*
 * Ends the help animation sequence: when the animation starts, all four step views become visible.
 * When it ends, the welcome logo gets a TermsAcceptListener, so this code attaches the logo's
 * click handler only after the animation has finished.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;
import android.view.animation.Animation;

import com.melribex.voca.R;

class HelpFinalAnimationListener implements Animation.AnimationListener {

	final HelpActivity activity;
	final View first;
	final View second;
	final View third;
	final View fourth;

	HelpFinalAnimationListener(HelpActivity activity, View first, View second,
			View third, View fourth) {
		this.activity = activity;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.first.setVisibility(View.VISIBLE);
		this.second.setVisibility(View.VISIBLE);
		this.third.setVisibility(View.VISIBLE);
		this.fourth.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// no op
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.findViewById(R.id.welcome_logo)
				.setOnClickListener(
						new TermsAcceptListener(this));
	}
}
