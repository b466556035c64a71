/*
 * Cancels the create-clip dialog, taken from the entry's value, when its cancel button is tapped;
 * no clip is uploaded on this path.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelCreateClipListener implements View.OnClickListener {
	
	final ClipDialogBinder binder;
	final Map.Entry entry;
	
	CancelCreateClipListener(ClipDialogBinder clipDialogBinder,
			Map.Entry pair) {
		this.binder = clipDialogBinder;
		this.entry = pair;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}

}
