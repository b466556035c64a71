/*
 * Starts the resend chain: it shows the loading dialog and saves the current user with a
 * placeholder email. It hands the real email to SaveEmailCallback, which puts it back and saves
 * again.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseUser;

class ResendVerificationClickListener implements View.OnClickListener {

	final WaitingEmailVerificationActivity activity;

	ResendVerificationClickListener(WaitingEmailVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialog.show(activity);
		final String email = ParseUser.getCurrentUser().getEmail();
		ParseUser.getCurrentUser().setEmail("null@null.com");
		ParseUser.getCurrentUser().saveInBackground(
				new SaveEmailCallback(this, email));
	}
}
