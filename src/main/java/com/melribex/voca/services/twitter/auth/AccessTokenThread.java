/*
 * Runs the access-token step of the OAuth sign-in off the main thread: it exchanges the session's
 * request token and the verifier, stores the token, verifies the account and records it under the
 * user's name, then reports to the session's handler.
 */
package com.melribex.voca.services.twitter.auth;

import twitter4j.User;
import twitter4j.auth.AccessToken;

class AccessTokenThread  extends Thread {
	final OAuthSession owner;
	final String verifier;
	
	AccessTokenThread(OAuthSession owner, String verifier) {
		this.owner=owner;
		this.verifier=verifier;
	}

	@Override
	public void run() {
		int what = 0;

		try {
			owner.oauth.fetchAccessToken(
					owner.requestToken, verifier);

			owner.accessToken = new AccessToken(
					owner.requestToken.getToken(), owner.requestToken.getSecret());

			owner.saveAccessToken();

			User user = owner.twitter.verifyCredentials();
			owner.tokenStore.save(owner.accessToken, user.getName());
		} catch (Exception e) {
			what = 1;
			e.printStackTrace();
		}

		// arg1 2 marks the access token step; what stays 0 only if every call above returned
		// without throwing.
		owner.handler.sendMessage(owner.handler.obtainMessage(what, 2, 0));

	}
}
