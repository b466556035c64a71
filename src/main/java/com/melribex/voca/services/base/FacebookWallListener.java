/*
 * Second step of a wall post started by FacebookService. Once the session is valid, it saves the
 * access token and its expiry in the service's preferences. It then opens the feed dialog with the
 * post's name, link, picture and description, and the dialog's result goes to
 * FacebookFeedListener. Login errors show a toast that suggests email login, and cancel does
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

class FacebookWallListener implements DialogListener {
	final FacebookService owner;
	final Activity activity;
	final String name;
	final String url;
	final byte[] iconBytes;
	final String iconUrl;
	final String msg;
	
	FacebookWallListener(FacebookService facebookService, String name,
			String url, byte[] iconBytes, String iconUrl, String msg,
			Activity activity) {
		this.owner = facebookService;
		this.name = name;
		this.url = url;
		this.iconBytes = iconBytes;
		this.iconUrl = iconUrl;
		this.msg = msg;
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		// Function to handle cancel event
	}

	/**
	 * values is ignored, so FacebookService can call this with null when no login was needed.
	 */
	@Override
	public void onComplete(Bundle values) {
		// Function to handle complete event
		// Edit Preferences and update facebook credentials
		SharedPreferences.Editor editor = owner.prefs.edit();
		editor.putString("access_token", owner.facebook.getAccessToken());
		editor.putLong("access_expires", owner.facebook.getAccessExpires());
		editor.commit();
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("link", url);
		params.putString("display", "page");
		// Raw icon bytes win over the icon URL. The URL is sent only when no bytes were given, and
		// both use the same picture key.
		if (iconBytes==null) {
			params.putString("picture", iconUrl);
		} else {
			params.putByteArray("picture", iconBytes);
		}
		params.putString("description", msg);
		params.putString("app_id", FacebookService.APP_ID);
		// The feed listener keeps this object as its owner, which gives it the activity and,
		// through owner.owner, the service's tracker.
		owner.facebook.dialog(activity, "feed", params, new FacebookFeedListener(this));
	}

	@Override
	public void onError(DialogError e) {
		// Function to handle error
		Toast.makeText(activity, R.string.login_failed_facebook_try_email,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFacebookError(FacebookError e) {
		// Function to handle Facebook errors
		Toast.makeText(activity, R.string.login_failed_facebook_try_email,
				Toast.LENGTH_LONG).show();
	}
}
