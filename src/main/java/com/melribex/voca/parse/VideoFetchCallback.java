package com.melribex.voca.parse;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

final class VideoFetchCallback extends GetCallback {

	final ResultCallback listener;

	VideoFetchCallback(ResultCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void done(ParseObject parseObject, ParseException exception) {
		onVideoLoaded((Clip) parseObject, exception);
	}

	/**
	 * The listener gets the clip even after a failed fetch, when it may be null. An error is
	 * reported only if the listener throws, and the Parse exception takes precedence.
	 */
	public void onVideoLoaded(Clip clip, ParseException exception) {
		try {
			listener.onResult(clip);
		} catch (Exception e) {
			// The source is a Class, not an Activity, so offline reporting shows the plain toast.
			ErrorHandler.reportError(VideoLoader.class, exception != null ? exception : e);
		}
	}
}
