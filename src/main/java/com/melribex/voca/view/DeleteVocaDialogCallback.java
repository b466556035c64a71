/*
 * Binds the delete-voca dialog's buttons after it appears: OK deletes the file and shows a toast,
 * and cancel only closes the dialog.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;

import java.util.Map;

class DeleteVocaDialogCallback implements ResultCallback {
	final DeleteVocaClickListener listener;
	
	DeleteVocaDialogCallback(DeleteVocaClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object result) {
		// Expects a Map.Entry with the dialog's View as its key and its AlertDialog as its value.
		bindDeleteVocaButtons((Map.Entry)result);
	}
	
	public void bindDeleteVocaButtons(Map.Entry pair) {
			
		ImageButton ok = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.ok);
		ImageButton cancel = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.cancel);
	
		// Both listeners keep the same entry, so either one can cancel the dialog.
		ok.setOnClickListener(new ConfirmDeleteVocaListener(this, pair));
		cancel.setOnClickListener(new CancelDeleteVocaListener(this, pair));
	}
}
