package com.melribex.voca.view.activities.specific;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * Second step of the resend: restores the saved address.
 */
class SaveEmailCallback extends SaveCallback {
	final ResendVerificationClickListener owner;
	final String email;

	SaveEmailCallback(ResendVerificationClickListener owner, String email) {
		this.owner = owner;
		this.email = email;
	}

	@Override
	public void done(ParseException e) {
		// The original address is restored whatever e holds, so the user is not left with the
		// placeholder.
		ParseUser.getCurrentUser().setEmail(this.email);
		// A failed placeholder save sends no mail, so the error is shown instead of a resend.
		if (e != null) {
			LoadingDialog.dismiss();
			ErrorHandler.showError(owner.activity, e);
			return;
		}
		ParseUser.getCurrentUser().saveInBackground(new EmailSentCallback(this));
	}
}
