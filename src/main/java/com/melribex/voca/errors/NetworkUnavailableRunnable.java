/*
 * Shows the network-unavailable toast; ErrorHandler.showError runs it on the activity's UI thread
 * when offline.
 */
package com.melribex.voca.errors;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

final class NetworkUnavailableRunnable implements Runnable {

	@Override
	public void run() {
		UiHelper.showToastRes(R.string.network_unavailable);
	}
}
