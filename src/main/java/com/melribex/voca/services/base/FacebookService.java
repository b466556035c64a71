/*
 * Wraps the Facebook Android SDK to post to the user's wall and to invite friends. setActivity
 * must be called first because it creates the client. postToWall and postLink build a listener and
 * call authorize, which restores a saved token from preferences or starts login, and they run the
 * listener at once if the session is already valid. postToWallWithAuth skips authorize and
 * proceeds only when a session is already valid. The listeners save the token back to prefs and
 * open the feed or apprequests dialog. The activity must forward onActivityResult so the login
 * result reaches the SDK.
 */
package com.melribex.voca.services.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.services.analytics.AnalyticsTracker;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.view.activities.ResultCallback;

public class FacebookService extends ActivityShareService {
	// Facebook information
	static final String APP_ID = ResourceHelper.getString(Application.getContext(), R.string.facebook_app_id);
	/**
	 * onActivityResult passes a result to the SDK only when it has this request code and
	 * RESULT_OK.
	 */
	public static final int REQUEST_CODE = 32665;
	
	// Persistent authentication information needed for Facebook
	Facebook facebook;
	/**
	 * These preferences are named after the calling activity's class. authorize assigns them and
	 * the listeners write the token into them, so they stay null until authorize has run.
	 */
	SharedPreferences prefs;
	public FacebookService(AnalyticsTracker tracker) {
		super("FacebookService", tracker);
	}

	@Override
	public void setActivity(Activity anActivity) {
		super.setActivity(anActivity);
		// A new client replaces any earlier one and drops its in-memory token until authorize
		// loads the token from prefs again.
		this.facebook = new Facebook(APP_ID);
	}

	public void postToWallWithAuth(Activity activity, String name, String url, String iconUrl, byte[] iconBytes, String msg) {
		track("postToWallAuthenticated", "PostToWall Authenticated - Init");
		Facebook.DialogListener listener = createWallListener(activity,
				name, url, iconUrl, iconBytes, msg);
		// Precondition: authorize has already run, so that prefs is set and the token is loaded.
		// Otherwise the session is invalid and nothing is posted.
		if (facebook.isSessionValid()) {
			listener.onComplete(null);
		}
	}

	public void postToWall(Activity activity, String name, String url, String iconUrl, byte[] iconBytes, String msg) {
		track("postToWall", "PostToWall - Init");
		Facebook.DialogListener listener = createWallListener(activity,
				name, url, iconUrl, iconBytes, msg);
		// If login starts, the same listener receives its completion later. If the session is
		// already valid, authorize does nothing and the check below runs the listener directly
		// with a null bundle.
		authorize(activity, listener);
		if (facebook.isSessionValid()) {
			listener.onComplete(null);
		}
	}

	private DialogListener createWallListener(Activity activity, String name,
			String url, String iconUrl, byte[] iconBytes, String msg) {
		return new FacebookWallListener(this, name, url, iconBytes, iconUrl, msg, activity);
	}

	public void authorize(Activity activity, Facebook.DialogListener listener) {
		// The preferences are keyed by the activity's class name, so a token saved while using one
		// activity is not found when authorizing from a different one.
		prefs = activity.getSharedPreferences(activity.getClass().getName(),
				Context.MODE_PRIVATE);
		String access_token = prefs.getString("access_token", null);
		long expires = prefs.getLong("access_expires", 0);

		if (access_token != null) {
			facebook.setAccessToken(access_token);
		}
		// Zero means no expiry was stored, and in that case the client's own expiry value is left
		// as it is.
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}

		/*
		 * Only call authorize if the access_token has expired.
		 */
		if (!facebook.isSessionValid()) {
			// Only the publish_actions permission is requested. The listener runs once the SDK
			// reports that login succeeded.
			facebook.authorize(activity,
					new String[] { "publish_actions" }, listener);
		}
	}

	/**
	 * Opens a Facebook app request dialog for inviting friends
	 */
	public void postLink(Activity context, String title, String msg, ResultCallback callback) {
		track("inviteFriends", "inviteFriends - Init");
		Facebook.DialogListener listener = createLinkListener(context, msg, title, callback);
		authorize(context, listener);
		if (facebook.isSessionValid()) {
			listener.onComplete(null);
		}
	}

	private DialogListener createLinkListener(final Activity context, final String msg, final String title, final ResultCallback callback) {
		return new FacebookRequestListener(this, msg, title, context, callback);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other results, including cancelled logins, are never passed to authorizeCallback.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
			facebook.authorizeCallback(requestCode, resultCode, data);
		}
	}
}
