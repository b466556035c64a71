/*
 * Drives Twitter's OAuth sign-in in steps. authorize fetches a request token on a worker thread,
 * fetchAccessToken shows the authorization page, handleCallback takes the verifier and starts the
 * access-token thread, and saveAccessToken installs and persists the result. The fields carry the
 * state that passes from one step to the next, and a token loaded from preferences at construction
 * makes posting possible without a new sign-in.
 */
package com.melribex.voca.services.twitter.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * The OAuth sign-in to Twitter and the client that posts. It must be built on the UI thread,
 * because RequestTokenThread and AccessTokenThread report to its handler. The client takes
 * twitter4j's default configuration, so twitter4j's own settings name the servers.
 */
class OAuthSession {

	final Activity activity;
	final Twitter twitter;
	final Handler handler;
	final ProgressDialog progressDialog;
	final TokenStore tokenStore;
	final TokenExchange oauth;
	/**
	 * Holds the request token, and the access token once fetchAccessToken has run.
	 */
	final TokenPair requestToken;
	AccessToken accessToken;
	/**
	 * This must be set before handleCallback runs, because a refused authorization calls
	 * listener.onError with no null check.
	 */
	AuthListener listener;

	OAuthSession(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(consumerKey, consumerSecret);
		handler = new AuthResultHandler(this);
		// AuthResultHandler dismisses it on every message, so it is shown before each thread starts.
		progressDialog = new ProgressDialog(activity);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage("Loading...");
		tokenStore = new TokenStore(activity);
		oauth = new TokenExchange();
		requestToken = new TokenPair();
		// A token stored by an earlier sign-in lets updateStatus post without one.
		accessToken = tokenStore.load();
		if (accessToken != null) {
			twitter.setOAuthAccessToken(accessToken);
		}
	}

	void setListener(AuthListener listener) {
		this.listener = listener;
	}

	boolean hasAccessToken() {
		return accessToken != null;
	}

	void authorize() {
		progressDialog.show();
		new RequestTokenThread(this).start();
	}

	/**
	 * Runs once the request token is there: the dialog shows the authorization page, and its
	 * callback URL comes back to handleCallback.
	 */
	void fetchAccessToken(String authUrl) {
		new AuthDialog(activity, authUrl, new DialogAuthListener(this)).show();
	}

	/**
	 * The callback URL has no oauth_verifier when the user refused.
	 */
	void handleCallback(String url) {
		// For a callback ending in ?oauth_token=a&oauth_verifier=b this yields b. An absent or
		// empty parameter takes the refusal branch.
		String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
		if (verifier == null || verifier.length() == 0) {
			listener.onError("Authorization refused");
			return;
		}
		progressDialog.show();
		new AccessTokenThread(this, verifier).start();
	}

	void saveAccessToken() {
		// The client gets the token before it is saved, so updateStatus can post at once.
		twitter.setOAuthAccessToken(accessToken);
		// accessToken must already be set. A null user name makes putString remove the user_name
		// entry, so only the token and secret are kept.
		tokenStore.save(accessToken, null);
	}

	/**
	 * Called after any login error. The stored token is dropped, so the next try authorizes again.
	 */
	void cancel() {
		progressDialog.dismiss();
		// clear wipes every key in this session's preferences file, not only the token entries.
		tokenStore.clear();
		accessToken = null;
	}

	void updateStatus(String status) throws Exception {
		twitter.updateStatus(status);
	}

	/**
	 * A token and its secret: first the request token, then the access token that replaced it.
	 */
	static class TokenPair {
		/**
		 * Kept so that fetchAccessToken can hand this same RequestToken back to twitter4j together
		 * with the verifier.
		 */
		RequestToken request;
		String token;
		String secret;

		String getToken() {
			return token;
		}

		String getSecret() {
			return secret;
		}
	}

	/**
	 * The two OAuth steps, run on the worker threads.
	 */
	class TokenExchange {

		String retrieveAuthUrl(TokenPair pair, String callbackUrl) throws Exception {
			// A blocking network call, which is why it runs on a worker thread; twitter4j failures
			// propagate to the caller.
			RequestToken request = twitter.getOAuthRequestToken(callbackUrl);
			pair.request = request;
			pair.token = request.getToken();
			pair.secret = request.getTokenSecret();
			return request.getAuthorizationURL();
		}

		void fetchAccessToken(TokenPair pair, String verifier) throws Exception {
			// This needs pair.request, set by retrieveAuthUrl. On success, the pair's token and
			// secret are overwritten with the access token's values.
			AccessToken access = twitter.getOAuthAccessToken(pair.request, verifier);
			pair.token = access.getToken();
			pair.secret = access.getTokenSecret();
		}
	}

	/**
	 * Keeps the access token, its secret and the user's name in the app's preferences.
	 */
	static class TokenStore {
		final SharedPreferences prefs;

		TokenStore(Context context) {
			// The preferences file is named after this class, so clear affects only this store.
			prefs = context.getSharedPreferences(OAuthSession.class.getName(),
					Context.MODE_PRIVATE);
		}

		void save(AccessToken token, String userName) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("access_token", token.getToken());
			editor.putString("access_token_secret", token.getTokenSecret());
			editor.putString("user_name", userName);
			// commit writes synchronously and returns whether it succeeded; that result is not
			// used here.
			editor.commit();
		}

		AccessToken load() {
			String token = prefs.getString("access_token", null);
			String secret = prefs.getString("access_token_secret", null);
			// Both parts are required. A token without a secret counts as no token, so the session
			// starts signed out.
			if (token == null || secret == null) {
				return null;
			}
			return new AccessToken(token, secret);
		}

		void clear() {
			prefs.edit().clear().commit();
		}
	}
}
