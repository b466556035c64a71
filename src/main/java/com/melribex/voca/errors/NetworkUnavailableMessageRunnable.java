/*
 * Shows the network-unavailable string as a toast; ErrorHandler.reportError posts it to the UI
 * thread.
 */
package com.melribex.voca.errors;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

final class NetworkUnavailableMessageRunnable implements Runnable {

	@Override
	public void run() {
		UiHelper.showToastRes(R.string.network_unavailable);
	}
}
