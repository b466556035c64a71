/*
 * Base for sharing services that need no activity: it saves the user's sharing details on the
 * current Parse user and reports analytics events with the service name as the category.
 */
package com.melribex.voca.services.base;

import com.melribex.voca.Application;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.services.analytics.AnalyticsTracker;
import com.melribex.voca.util.StringUtils;
import com.parse.ParseException;
import com.parse.ParseUser;

public abstract class BaseShareService {
	private AnalyticsTracker analytics;
	private String serviceName;

	protected BaseShareService(String serviceName, AnalyticsTracker tracker) {
		this.analytics = tracker;
		this.serviceName = serviceName;
	}
	
	protected static void recordEntry(String aNickname, String anEmail, boolean facebookLogin, boolean twitterLogin, boolean googleLogin) throws ParseException {
		// Precondition: a current Parse user must exist, because its setters are called on it
		// directly.
		User user = (User) ParseUser.getCurrentUser();

		String nickname;
		if (StringUtils.isEmpty(aNickname)) {
			// An empty nickname becomes "Guest " followed by the current millisecond clock value,
			// so separate guest entries get different names.
			nickname = String.format("Guest %s", System.currentTimeMillis());
		} else {
			nickname = aNickname;
		}
		
		user.setNickname(nickname);
		user.setAlternateEmail(anEmail);
		user.setFacebookLogin(facebookLogin);
		user.setTwitterLogin(twitterLogin);
		user.setGoogleLogin(googleLogin);
		// save() is the synchronous Parse call, and a ParseException from it passes straight to
		// the caller of recordEntry.
		user.save();
	}

	protected void track(String name, String action) {
		this.analytics.sendEvent(this.serviceName, name, action);
	}

}
