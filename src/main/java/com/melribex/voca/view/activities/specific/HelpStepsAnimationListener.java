/*
 * Runs the help steps: the first view appears as the animation starts, and 1600 ms after it ends,
 * ShowHelpStepsRunnable starts the first text, second, third and fourth animations. The views and
 * animations are kept in fields so that runnable can read them.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class HelpStepsAnimationListener implements Animation.AnimationListener {

	final HelpActivity activity;
	final View first;
	final View firstText;
	final Animation firstAnim;
	final View second;
	final Animation secondAnim;
	final View third;
	final Animation thirdAnim;
	final View fourth;
	final Animation fourthAnim;

	HelpStepsAnimationListener(HelpActivity activity, View first,
			View firstText, Animation firstAnim,
			View second, Animation secondAnim,
			View third, Animation thirdAnim,
			View fourth, Animation fourthAnim) {
		this.activity = activity;
		this.first = first;
		this.firstText = firstText;
		this.firstAnim = firstAnim;
		this.second = second;
		this.secondAnim = secondAnim;
		this.third = third;
		this.thirdAnim = thirdAnim;
		this.fourth = fourth;
		this.fourthAnim = fourthAnim;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.first.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// no op
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// All four animations start in one posted run, so any staggering between them must come
		// from the animations themselves.
		new Handler().postDelayed(new ShowHelpStepsRunnable(this), 1600);
	}
}
