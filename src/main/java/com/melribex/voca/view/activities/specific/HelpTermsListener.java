/*
 * Opens the terms of use page on the UI thread when a result arrives; the String result is cast
 * but otherwise ignored.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class HelpTermsListener implements ResultCallback {

	final HelpActivity activity;

	HelpTermsListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		openTerms((String) data);
	}

	public void openTerms(String data) {
		activity.runOnUiThread(new OpenTermsRunnable(this));
	}
}
