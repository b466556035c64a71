/*
 * Shows the try-again-later toast that ErrorHandler.showError runs on the UI thread when online.
 */
package com.melribex.voca.errors;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

final class OopsRunnable implements Runnable {

	@Override
	public void run() {
		UiHelper.showToastRes(R.string.oops_try_again_later);
	}
}
