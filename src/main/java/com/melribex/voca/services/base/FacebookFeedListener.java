/*
 * Receives the result of the feed dialog opened by FacebookWallListener. Errors show a toast that
 * suggests email login. Completion and cancel are reported as analytics events, and a success
 * toast appears only when Facebook returns a post id.
 */
package com.melribex.voca.services.base;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.melribex.voca.R;

class FacebookFeedListener implements DialogListener {
	final FacebookWallListener owner;

	FacebookFeedListener(FacebookWallListener facebookWallListener) {
		owner = facebookWallListener;
	}

	@Override
	public void onFacebookError(FacebookError fe) {
		Toast.makeText(owner.activity, R.string.login_failed_facebook_try_email, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(DialogError e) {
		Toast.makeText(owner.activity, R.string.login_failed_facebook_try_email, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Bundle values) {
		// owner.owner reaches the FacebookService through the wall listener, so these events are
		// filed under that service's name.
		owner.owner.track("postToWall_completed", "postToWall - completed successfully");
		String postId = values.getString("post_id");
		// A completion without a post_id is still tracked as completed, but it shows no toast.
		if (postId != null) {
			Toast.makeText(owner.activity, R.string.post_successful, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCancel() {
		owner.owner.track("postToWallAuthenticated_cancelled", "postToWallAuthenticated - Cancelled");		
	}
}
