/*
 * Logs out the Parse user and finishes every tracked activity, then opens LoginActivity from this
 * screen before finishing it, so the login screen starts with no current user.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.Application;
import com.parse.ParseUser;

class LogoutClickListener implements View.OnClickListener {

	final WaitingEmailVerificationActivity activity;

	LogoutClickListener(WaitingEmailVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ParseUser.logOut();
		Application.activityStack.finishAll();
		Application.activityStack.launch(activity, LoginActivity.class);
		activity.finish();
	}
}
