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
	 * A failed fetch is reported and the listener is not called. An error the listener throws is
	 * reported as well.
	 */
	public void onVideoLoaded(Clip clip, ParseException exception) {
		if (exception != null) {
			ErrorHandler.reportError(VideoLoader.class, exception);
			return;
		}
		try {
			listener.onResult(clip);
		} catch (Exception e) {
			// The source is a Class, not an Activity, so offline reporting shows the plain toast.
			ErrorHandler.reportError(VideoLoader.class, e);
		}
	}
}
