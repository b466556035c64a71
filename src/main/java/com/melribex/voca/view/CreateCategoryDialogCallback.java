/*
 * Wires the create-category dialog's OK and cancel buttons once the dialog is shown, and keeps the
 * callback to run after a category is saved.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.MainActivity;

import java.util.Map;

final class CreateCategoryDialogCallback implements ResultCallback {
	final MainActivity activity;
	/**
	 * CreateCategorySaveCallback calls this with null after a successful save.
	 */
	final ResultCallback onCategoryCreated;
	
	CreateCategoryDialogCallback(MainActivity mainActivity,
			ResultCallback onCategoryCreated) {
		this.activity = mainActivity;
		this.onCategoryCreated = onCategoryCreated;
	}

	@Override
	public void onResult(Object result) {
		bindCreateCategoryButtons((Map.Entry)result);
	}
	
	public void bindCreateCategoryButtons(Map.Entry pair) {
			
		ImageButton ok = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.create_category_ok_button);
		ImageButton cancel = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.create_category_cancel_button);
	
		// Both listeners get the same entry. Its key is the dialog's root View, used for the
		// button lookups, and its value is the AlertDialog they close.
		ok.setOnClickListener(new CreateCategoryOkListener(this, pair));
		cancel.setOnClickListener(new CancelCreateCategoryListener(this, pair));
	}
}
