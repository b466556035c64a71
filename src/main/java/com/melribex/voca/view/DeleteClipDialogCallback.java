/*
 * Once the delete-clip dialog is shown, connects OK to ConfirmDeleteClipListener and cancel to
 * CancelDeleteClipListener; both share the same dialog entry.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;

import java.util.Map;

class DeleteClipDialogCallback implements ResultCallback {

	final DeleteClipClickListener listener;
	
	DeleteClipDialogCallback(DeleteClipClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object result) {
		bindDeleteClipButtons((Map.Entry)result);
	}
	
	public void bindDeleteClipButtons(Map.Entry pair) {
			
		// The buttons are looked up in the entry's key View; a layout without R.id.ok or
		// R.id.cancel leaves null here, and setOnClickListener then fails.
		ImageButton ok = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.ok);
		ImageButton cancel = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.cancel);
	
		ok.setOnClickListener(new ConfirmDeleteClipListener(this, pair));
		cancel.setOnClickListener(new CancelDeleteClipListener(this, pair));
	}
}
