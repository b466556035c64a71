/*
 * First step of the friend-invite flow started by FacebookService.postLink. Once authorization
 * completes, or the session is already valid, it saves the access token and its expiry to the
 * service's preferences. It then opens the apprequests dialog, whose result goes to
 * FacebookInviteListener. Login errors show a toast that suggests email login, and cancel does
 * nothing.
 */
package com.melribex.voca.services.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;

class FacebookRequestListener implements DialogListener {
	final FacebookService owner;
	final String message;
	final String title;
	final Activity activity;
	final ResultCallback callback;

	FacebookRequestListener(FacebookService facebookService,
			final String msg, final String title, final Activity context, final ResultCallback callback) {
		this.owner = facebookService;
		this.message = msg;
		this.title = title;
		this.activity = context;
		this.callback = callback;
	}

	public void onCancel() {
		// Function to handle cancel event
	}

	/**
	 * values is never read, which is what lets FacebookService call this with null when the
	 * session is already valid.
	 */
	public void onComplete(Bundle values) {
		// Function to handle complete event
		// Edit Preferences and update facebook credentials
		SharedPreferences.Editor editor = owner.prefs.edit();
		// owner.prefs is set by FacebookService.authorize, which must run before this. Saving the
		// token lets a later authorize restore the session without a login prompt.
		editor.putString("access_token", owner.facebook.getAccessToken());
		editor.putLong("access_expires", owner.facebook.getAccessExpires());
		editor.commit();

		Bundle params = new Bundle();
		params.putString("message", message);
		params.putString("title", title);
		params.putString("app_id", FacebookService.APP_ID);
		// The invite listener keeps this object so it can reach the callback and, through owner,
		// the service's tracker.
		owner.facebook.dialog(activity, "apprequests", params, new FacebookInviteListener(this));
	}

	public void onError(DialogError e) {
		// Function to handle error
		Toast.makeText(activity, R.string.login_failed_facebook_try_email,
				Toast.LENGTH_LONG).show();
	}

	public void onFacebookError(FacebookError e) {
		// Function to handle Facebook errors
		Toast.makeText(activity, R.string.login_failed_facebook_try_email,
				Toast.LENGTH_LONG).show();
	}
}
