/*
 * Entry point for sharing a tweet from an activity. postTweet starts a new OAuth session, posts at
 * once when a token is already stored, and otherwise runs the sign-in, whose success listener
 * posts afterwards. The session is kept in auth, which TweetPostTask uses to send the status and
 * TwitterLoginListener cancels on failure, so auth must be set before any post starts. Results
 * come back through TweetResultHandler as toasts.
 */
package com.melribex.voca.services.twitter.auth;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.services.analytics.AnalyticsTracker;
import com.melribex.voca.services.base.ActivityShareService;
import com.melribex.voca.util.ResourceStrings;

public class TwitterService extends ActivityShareService {

	/**
	 * Read from the app resources when the class is loaded, so the application context must be
	 * available by then.
	 */
	public static final String CONSUMER_KEY = Application.getContext()
			.getResources().getString(R.string.twitter_consumer_key);
	public static final String CONSUMER_SECRET = Application.getContext()
			.getResources().getString(R.string.twitter_consumer_secret);

	OAuthSession auth;

	public TwitterService(AnalyticsTracker analytics) {
		super("TwitterService", analytics);
	}

	public void postTweet(final Activity activity, final String header,
			final String tweet) {

		track("tweet","tweet - Pressed");

		// Each call replaces the previous session, so a post uses the session of the latest call.
		auth = new OAuthSession(activity, CONSUMER_KEY,
				CONSUMER_SECRET);

		TwitterLoginListener listener = new TwitterLoginListener(
				this, activity, header, tweet);
		auth.setListener(listener);
		if (auth.hasAccessToken()) {
			startTweetPost(header, tweet, activity);
		} else
			auth.authorize();
	}

	/**
	 * Only the listed pairs show a toast; any other combination, such as a cancelled result or a
	 * login duplicate, shows nothing.
	 */
	void showResultToast(Activity activity, TwitterOperation operation, TwitterResult result) {
		switch (operation) {
		case TWITTER_LOGIN:
			switch (result) {
			case SUCCESS:
				Toast.makeText(activity, "Login Successful", Toast.LENGTH_LONG).show();				
				break;
			case FAILED:
				Toast.makeText(activity, R.string.login_failed_twitter_try_email,
						Toast.LENGTH_LONG).show();				
				break;
			default:
				break;
			}
			break;
		case TWITTER_POST:
			switch (result) {
			case SUCCESS:
				Toast.makeText(activity, ResourceStrings.formatString(activity, "post_successful_twitter", new String[0]),
						Toast.LENGTH_LONG).show();				
				break;
			case FAILED:
				Toast.makeText(activity, "Posting Failed", Toast.LENGTH_LONG).show();				
				break;
			case DUPLICATE:
				Toast.makeText(activity, ResourceStrings.formatString(activity, "post_duplicated_twitter", new String[0]),
						Toast.LENGTH_LONG).show();
				break;			
			default:
				break;
			}
			break;
		default:
			break;
		}
		
	}

	void startTweetPost(String header, String tweet, Activity activity) {
		// The handler binds to the looper of the calling thread, so the result toast is shown on
		// that thread.
		TweetResultHandler resultHandler = new TweetResultHandler(
				this, activity);

		TweetPostTask task = new TweetPostTask(this, header,
				tweet, resultHandler);
		task.execute(new Uri[0]);
	}
}
