/*
 * Finishes the verification check after the user fetch: it dismisses the loading dialog and shows
 * any fetch error. Otherwise, it either opens DispatchActivity and closes the waiting screen, or
 * shows a not-verified message.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

class FetchUserCallback extends GetCallback {
	final VerifyRefreshClickListener owner;

	FetchUserCallback(VerifyRefreshClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void done(ParseObject object, ParseException e) {
		LoadingDialog.dismiss();
		if (e != null) {
			ErrorHandler.showError(owner.activity, e);
			return;
		}
		// The current user must be a User or this cast throws ClassCastException.
		final User user = (User) ParseUser.getCurrentUser();
		// Decides from the current user, which the fetch has refreshed.
		if (user.hasAnyLogin()) {
			// finish() removes the waiting screen once DispatchActivity has been launched.
			Application.activityStack.launch(owner.activity, DispatchActivity.class);
			LoadingDialog.dismiss();
			owner.activity.finish();
		} else {
			UiHelper.showCustomToastSized(owner.activity,
					R.string.email_not_verified_error, 16, true);
		}
	}
}
