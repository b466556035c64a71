/*
 * Each tap shows the network-down toast and nothing else, so no recording starts from the view
 * this listener is on.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

class NetworkDownClickListener implements View.OnClickListener {

	final BaseRecordingActivity activity;

	NetworkDownClickListener(BaseRecordingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UiHelper.showToastRes(R.string.cant_voca_network_down);
	}
}
