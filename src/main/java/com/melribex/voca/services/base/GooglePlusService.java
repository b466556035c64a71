/*
 * Shares text and a link through Google+. postToWall logs an analytics event and then posts a
 * GooglePlusShareRunnable to the activity's UI thread, so setActivity must be called first.
 */
package com.melribex.voca.services.base;

import com.melribex.voca.services.analytics.AnalyticsTracker;

/**
 * Shares text and a link through Google+ from the current activity.
 */
public class GooglePlusService extends ActivityShareService {

	private static final int PLAY_SERVICES_REQUEST_CODE = 9000;
	private static final int ERROR_DIALOG_REQUEST_CODE = 1001;
	private static final String ERROR_DIALOG_TAG = "dialog_error";

	public GooglePlusService(AnalyticsTracker tracker) {
		super("GoogleService", tracker);
	}

	public void postToWall(String msg, String link) {
		track("postToWall", "postToWall - Init");
		// runOnUiThread lets callers on other threads use this method, and the runnable reads the
		// activity through its owner.
		activity.runOnUiThread(new GooglePlusShareRunnable(this, msg, link));
	}
}
