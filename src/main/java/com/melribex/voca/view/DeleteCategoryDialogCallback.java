/*
 * Binds the OK and cancel buttons of the delete-category dialog once it is shown: OK deletes
 * through ConfirmDeleteCategoryListener, and cancel only closes the dialog.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;

import java.util.Map;

class DeleteCategoryDialogCallback implements ResultCallback {

	final DeleteCategoryClickListener listener;
	
	DeleteCategoryDialogCallback(DeleteCategoryClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object result) {
		// The result must be a Map.Entry whose key is the dialog's View and whose value is its
		// AlertDialog.
		bindDeleteCategoryButtons((Map.Entry)result);
	}
	
	public void bindDeleteCategoryButtons(Map.Entry pair) {
			
		// The ids ok and cancel are generic and shared with the other confirmation layouts.
		ImageButton ok = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.ok);
		ImageButton cancel = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.cancel);
	
		ok.setOnClickListener(new ConfirmDeleteCategoryListener(this, pair));
		cancel.setOnClickListener(new CancelDeleteCategoryListener(this, pair));
	}
}
