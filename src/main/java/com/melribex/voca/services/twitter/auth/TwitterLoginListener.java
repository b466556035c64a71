/*
 * Continues a tweet after sign-in: success posts the saved header and body, and failure shows the
 * login-failed toast and cancels the session.
 */
package com.melribex.voca.services.twitter.auth;

import android.app.Activity;

class TwitterLoginListener implements AuthListener {

	final TwitterService service;
	final Activity activity;
	final String header;
	final String body;

	TwitterLoginListener(TwitterService service,
			Activity activity, String header, String body) {
		this.service = service;
		this.activity = activity;
		this.header = header;
		this.body = body;
	}

	@Override
	public void onError(String error) {
		service
				.showResultToast(activity, TwitterOperation.TWITTER_LOGIN,
						TwitterResult.FAILED);
		service.auth.cancel();

	}

	@Override
	public void onCallback(String url) {

		// The URL argument is ignored; only the stored header and body are needed.
		service.startTweetPost(header, body, activity);
	}

}
