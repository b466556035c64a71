package com.melribex.voca.parse;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.User2;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

final class CategoryFetchCallback extends GetCallback {

	final ResultCallback listener;

	CategoryFetchCallback(ResultCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void done(ParseObject parseObject, ParseException exception) {
		onCategoryLoaded((User2) parseObject, exception);
	}

	/**
	 * The listener gets the object even after a failed fetch, when it may be null. An error is
	 * reported only if the listener throws, and the Parse exception takes precedence.
	 */
	public void onCategoryLoaded(User2 user2, ParseException exception) {
		try {
			listener.onResult(user2);
		} catch (Exception e) {
			// The source is a Class, so the log tag becomes java.lang.Class.
			ErrorHandler.reportError(VideoLoader.class, exception != null ? exception : e);
		}
	}
}
