/*
 * Checks verification again on tap: it shows the loading dialog and fetches the current user in
 * the background, leaving FetchUserCallback to dismiss the dialog and act on the result.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseUser;

class VerifyRefreshClickListener implements View.OnClickListener {

	final WaitingEmailVerificationActivity activity;

	VerifyRefreshClickListener(WaitingEmailVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialog.show(activity);
		ParseUser.getCurrentUser().fetchInBackground(new FetchUserCallback(this));
	}
}
