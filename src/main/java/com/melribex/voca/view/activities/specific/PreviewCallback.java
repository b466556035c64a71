/*
 * Once a preview result arrives, calls preview on the activity with the view stored at
 * construction; the result is cast to Void and ignored.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.services.media.async.ResultCallback;

class PreviewCallback implements ResultCallback {

	final PreviewSaveActivity activity;
	final View view;

	PreviewCallback(PreviewSaveActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		onPreviewReady((Void) result);
	}

	public void onPreviewReady(Void result) {
		activity.preview(view);
	}
}
