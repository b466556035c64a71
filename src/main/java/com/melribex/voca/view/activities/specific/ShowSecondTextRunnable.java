/*
 * Starts the fadeIn animation on the text view held by its HelpSecondAnimationListener.
 */
package com.melribex.voca.view.activities.specific;

class ShowSecondTextRunnable implements Runnable {

	final HelpSecondAnimationListener owner;

	ShowSecondTextRunnable(HelpSecondAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.text.startAnimation(owner.fadeIn);
	}
}
