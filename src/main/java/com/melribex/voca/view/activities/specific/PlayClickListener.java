/*
 * Forwards a tap to MakeVocaActivity.play, passing the tapped view.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

	final MakeVocaActivity activity;

	PlayClickListener(MakeVocaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.play(view);
	}
}
