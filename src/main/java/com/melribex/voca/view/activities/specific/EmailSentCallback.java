package com.melribex.voca.view.activities.specific;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Last step of the resend: closes the loading dialog and tells the user where the email went, or
 * shows the save's error.
 */
class EmailSentCallback extends SaveCallback {

	final SaveEmailCallback owner;

	EmailSentCallback(SaveEmailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void done(ParseException e1) {
		// Dismisses the dialog shown by ResendVerificationClickListener.
		LoadingDialog.dismiss();
		if (e1 != null) {
			ErrorHandler.showError(owner.owner.activity, e1);
			return;
		}
		// The message names the original address and uses text size 14.
		UiHelper.showCustomTextSized(
				owner.owner.activity,
				ResourceStrings.formatString(owner.owner.activity,
						R.string.email_verification_sent,
						new String[] { owner.email }), 14, true);
	}
}
