/*
 * Turns the arg1 of TweetPostTask's message into a result toast on the given activity, running on
 * the thread whose looper the handler was created on.
 */
package com.melribex.voca.services.twitter.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class TweetResultHandler extends Handler {

	final TwitterService service;
	final Activity activity;
	
	TweetResultHandler(TwitterService service, Activity activity){
		this.service=service;
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// arg1 comes from TweetPostTask: 0 means rejected as a duplicate, 2 failed, and 1 means posted.
		if (msg.arg1 == 0) {
			service.showResultToast(activity, TwitterOperation.TWITTER_POST, TwitterResult.DUPLICATE);
		} else if (msg.arg1 == 2) {
			service.showResultToast(activity, TwitterOperation.TWITTER_POST, TwitterResult.FAILED);
		} else {
			// Any arg1 other than 0 or 2 counts as success, which is also the only case sent to
			// analytics.
			service.track( "tweet_completed","tweet - Completed successfully" );
			service.showResultToast(activity, TwitterOperation.TWITTER_POST, TwitterResult.SUCCESS);
		}
	}	
}
