/*
 * Receives the messages posted by the two token threads on the handler's thread and moves the
 * sign-in along: a successful request token step starts the access token step, and every other
 * outcome goes to the session's listener.
 */
package com.melribex.voca.services.twitter.auth;

import android.os.Handler;
import android.os.Message;

class AuthResultHandler extends Handler {

	final OAuthSession owner;
	
	AuthResultHandler(OAuthSession owner){
		this.owner=owner;
	}

	// what: 0 = success, 1 = error; arg1: 1 = request token step, 2 = access token step
	@Override
	public void handleMessage(Message msg) {
		// Dismissed first, so the progress dialog closes on every outcome.
		owner.progressDialog.dismiss();

		if(msg.what == 1) {
			if(msg.arg1 == 1) {
				owner.listener.onError("Error getting request token");
			} else {
				owner.listener.onError("Error getting access token");
			}
		} else {
			if(msg.arg1 == 1) {
				owner.fetchAccessToken((String) msg.obj);
			} else {
				owner.listener.onCallback("");				
			}
		}
	}	
}
