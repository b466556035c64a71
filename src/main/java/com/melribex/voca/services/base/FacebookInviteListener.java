/*
 * Handles the result of the app-request dialog opened by FacebookRequestListener. On completion it
 * tracks the event, adds the number of selected friends to the running "friends_shared" count in
 * the preference store, and passes that number to the caller's callback. Errors and cancel are
 * ignored.
 */
package com.melribex.voca.services.base;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.melribex.voca.Application;

class FacebookInviteListener implements DialogListener {
	final FacebookRequestListener owner;

	FacebookInviteListener(FacebookRequestListener facebookRequestListener) {
		owner = facebookRequestListener;
	}

	@Override
	public void onFacebookError(FacebookError e) {
	}

	@Override
	public void onError(DialogError e) {
	}

	@Override
	public void onComplete(Bundle values) {
		owner.owner.track("inviteFriends_completed", "inviteFriends - completed successfully");
		Integer totalFriends = Application.preferenceStore.getInt("friends_shared", 0);
		// The count assumes one bundle entry besides the friends, so a bundle with 4 entries
		// counts 3 friends.
		int selectedFriends = values.size()-1;

		Application.preferenceStore.putInt("friends_shared", totalFriends + selectedFriends);

		if (owner.callback!=null) {
			// Exceptions from the callback are printed and swallowed, so they cannot escape the
			// listener after the count has already been saved.
			try {
				owner.callback.onResult(selectedFriends);
			} catch(Exception ignore) {
				ignore.printStackTrace();
			}
		}
	}

	@Override
	public void onCancel() {
	}
}
