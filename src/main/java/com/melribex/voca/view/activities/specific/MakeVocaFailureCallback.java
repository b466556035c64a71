/*
 * Cleans up after a media error by deleting the activity's clip file, showing a try-again toast
 * and finishing the activity; the Void result is ignored.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.R;
import com.melribex.voca.services.media.async.ResultCallback;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;

class MakeVocaFailureCallback implements ResultCallback {

	final MakeVocaActivity activity;

	MakeVocaFailureCallback(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		onError((Void) result);
	}

	public void onError(Void result) {
		FileUtils.deleteFile(activity.clipFileName);
		UiHelper.showToastRes(R.string.oops_try_again_later);
		activity.finish();
	}
}
