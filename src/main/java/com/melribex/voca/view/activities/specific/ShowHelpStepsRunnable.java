/*
 * Starts the first text, second, third and fourth help animations in a single run, using the views
 * and animations held by HelpStepsAnimationListener.
 */
package com.melribex.voca.view.activities.specific;

class ShowHelpStepsRunnable implements Runnable {

	final HelpStepsAnimationListener owner;

	ShowHelpStepsRunnable(HelpStepsAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.firstText.startAnimation(owner.firstAnim);
		owner.second.startAnimation(owner.secondAnim);
		owner.third.startAnimation(owner.thirdAnim);
		owner.fourth.startAnimation(owner.fourthAnim);
	}
}
