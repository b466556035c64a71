/*
 * Posts the status in the background and sends one message to the given handler, whose arg1 says
 * posted, duplicate or failed.
 */
package com.melribex.voca.services.twitter.auth;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

class TweetPostTask extends AsyncTask<Object, Void, Void> {

	
	final String header;
	final String body;
	final TwitterService service;
	final Handler resultHandler;

	TweetPostTask(TwitterService service,
			String header, String body, Handler resultHandler ){
		this.service=service;
		this.header=header;
		this.body=body;
		this.resultHandler=resultHandler;
	}
	
	@Override
	protected Void doInBackground(Object... params) {
		// The cast works because execute is called with a Uri[] that arrives as the varargs array
		// itself; the URIs are not read.
		return postStatus((Uri[]) params);
	}

	protected Void postStatus(final Uri... params) {
		final Message msg = new Message();		
		try {
			// Header and body are joined with a space and a newline, so "Hi" and "there" post as
			// "Hi \nthere".
			service.auth.updateStatus(header+" \n"+body);
			msg.arg1 = 1; // 0 means, failed as it is duplicate; 2, failed for another reason
			resultHandler.sendMessage(msg);
		} catch (Exception e) {			
			// A duplicate is told apart only by "duplicate" appearing in the exception message; a
			// null message counts as a plain failure.
			if(e.getMessage() != null && e.getMessage().contains("duplicate")) {
				msg.arg1 = 0;
				resultHandler.sendMessage(msg);
			} else {
				msg.arg1 = 2;
				resultHandler.sendMessage(msg);
			}
		}
		return null;
	}
}
