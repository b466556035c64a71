/*
 * Fetches the authorization URL for the request token off the main thread and posts it to the
 * session's handler with arg1 1; on failure what is 1 and the URL sent is empty.
 */
package com.melribex.voca.services.twitter.auth;

class RequestTokenThread extends Thread {
	
	final OAuthSession owner;

	RequestTokenThread(OAuthSession owner) {
		this.owner=owner;
	}
	
	@Override
	public void run() {
		String authUrl = "";
		int what = 0;

		try{		
			authUrl = owner.oauth.retrieveAuthUrl(
					owner.requestToken, "x-oauthflow-twitter://callback");
		} catch (Exception e) {
			e.printStackTrace();
			what = 1;
		}
		 
		owner.handler.sendMessage(owner.handler.obtainMessage(what, 1, 0, authUrl));
	}

}
