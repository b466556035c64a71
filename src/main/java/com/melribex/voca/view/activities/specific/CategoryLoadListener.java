/*
 * Ends the loading state of a category query: when results or an error arrive, the activity's
 * loading dialog is dismissed, and any load error is then reported through ErrorHandler.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseQueryAdapter;

import java.util.List;

class CategoryLoadListener implements ParseQueryAdapter.OnQueryLoadListener {

	final CategoryClipsActivity activity;

	CategoryLoadListener(CategoryClipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List objects, Exception e) {
		LoadingDialog.dismiss(activity);
		if (e != null) {
			ErrorHandler.reportError(activity, e);
		}
	}
	
	@Override
	public void onLoading() {
		//nothing here
	}
}
