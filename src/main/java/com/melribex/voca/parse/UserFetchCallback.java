/*
 * Turns a Parse GetCallback result into a ResultCallback call. done casts the fetched object to
 * User and passes it, with any exception, to onUserLoaded, which either reports the failure or
 * hands the user to the listener.
 */
package com.melribex.voca.parse;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

final class UserFetchCallback extends GetCallback {

	final ResultCallback listener;

	UserFetchCallback(ResultCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void done(ParseObject parseObject, ParseException exception) {
		// The cast assumes a User query. Any other object type throws here, outside onUserLoaded's
		// try. A null object with no exception reaches the listener as null.
		onUserLoaded((User) parseObject, exception);
	}

	/**
	 * A failed fetch is reported and the listener is not called. An error the listener throws is
	 * reported as well.
	 */
	public void onUserLoaded(User user, ParseException exception) {
		if (exception != null) {
			ErrorHandler.reportError(VideoLoader.class, exception);
			return;
		}
		try {
			listener.onResult(user);
		} catch (Exception e) {
			// The source is a Class, so the log tag becomes java.lang.Class.
			ErrorHandler.reportError(VideoLoader.class, e);
		}
	}
}
