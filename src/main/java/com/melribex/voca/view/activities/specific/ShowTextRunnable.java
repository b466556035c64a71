/*
 * Starts the fadeIn animation on the text view held by its HelpFirstAnimationListener.
 */
package com.melribex.voca.view.activities.specific;

class ShowTextRunnable implements Runnable {

	final HelpFirstAnimationListener owner;

	ShowTextRunnable(HelpFirstAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.text.startAnimation(owner.fadeIn);
	}
}
