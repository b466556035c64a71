/*
 * Handles a failed clip step: the result is cast to Void and ignored, the clip file is deleted, a
 * try-again toast is shown and the activity finishes.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.R;
import com.melribex.voca.services.media.async.ResultCallback;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;

class MakeVocaErrorCallback implements ResultCallback {

	final MakeVocaActivity activity;

	MakeVocaErrorCallback(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		onFailure((Void) result);
	}

	public void onFailure(Void result) {
		FileUtils.deleteFile(activity.clipFileName);
		UiHelper.showToastRes(R.string.oops_try_again_later);
		activity.finish();
	}
}
