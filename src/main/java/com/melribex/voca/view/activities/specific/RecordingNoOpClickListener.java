/*
 * Tapping a view that carries this listener does nothing; the click is taken and no action
 * follows.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

class RecordingNoOpClickListener implements View.OnClickListener {

	final BaseRecordingActivity activity;

	RecordingNoOpClickListener(BaseRecordingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
