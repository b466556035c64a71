/*
 * Receives the result of the web sign-in: the callback URL on success, or an error message.
 */
package com.melribex.voca.services.twitter.auth;

public interface AuthListener {
	void onCallback(String url);
	void onError(String error);	
}
