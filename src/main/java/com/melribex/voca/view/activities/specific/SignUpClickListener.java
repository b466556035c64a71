/*
 * Forwards a tap to SignUpActivity.signUp; the tapped view is not passed on.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {

	final SignUpActivity activity;

	SignUpClickListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.signUp();
	}
}
