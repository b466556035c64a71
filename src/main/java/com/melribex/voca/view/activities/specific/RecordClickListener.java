/*
 * Forwards a tap to MakeVocaActivity.record, passing the tapped view.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

	final MakeVocaActivity activity;

	RecordClickListener(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.record(view);
	}
}
