/*
 * Click handler that opens the category selector for the clicked button, using the activity held
 * by the given ClipDialogBinder.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.Button;

import com.melribex.voca.errors.ErrorHandler;

class ChooseCategoryClickListener implements View.OnClickListener {

	/**
	 * binder.activity is read at each click, so it must be set before the first one.
	 */
	final ClipDialogBinder binder;
	
	ChooseCategoryClickListener(ClipDialogBinder clipDialogBinder) {
		this.binder = clipDialogBinder;
	}

	@Override
	public void onClick(View v) {
		try
		{
			// v must be a Button. Otherwise the cast fails and the error is only logged.
			UiHelper.showCategorySelector(binder.activity, (Button)v);
		}
		catch (Exception e) {
			ErrorHandler.logError(binder.activity, e);
		}
	}
}
