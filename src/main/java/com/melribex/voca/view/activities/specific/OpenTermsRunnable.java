/*
 * Opens the terms of use URL on the thread that runs it; any exception is caught, printed and
 * turned into a please-contact toast instead of propagating.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.R;
import com.melribex.voca.util.WebUtils;
import com.melribex.voca.view.UiHelper;

class OpenTermsRunnable implements Runnable {

	final HelpTermsListener owner;

	OpenTermsRunnable(HelpTermsListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			WebUtils.openLinkById(
					R.string.term_of_use_url, owner.activity);
		} catch (Exception e) {
			UiHelper.showToastRes(R.string.error_please_contact);
			e.printStackTrace();
		}
	}
}
