/*
 * Bridges the sign-in dialog to the session: the callback URL goes to the session's callback
 * handling, and a page error reaches the session's listener as a fixed message instead of the
 * WebView's description.
 */
package com.melribex.voca.services.twitter.auth;

class DialogAuthListener implements AuthListener{
	final OAuthSession owner;
	
	DialogAuthListener(OAuthSession owner){
		this.owner=owner;
	}
	
	@Override
	public void onCallback(String url) {
		owner.handleCallback(url);
	}

	@Override
	public void onError(String error) {
		owner.listener.onError("Failed opening authorization page");
	}	
}
