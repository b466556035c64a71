/*
 * Closes the search loading dialog once the query has loaded, reporting any load error first; here
 * the dismiss call takes no activity.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseQueryAdapter;

import java.util.List;

class FindClipLoadListener implements ParseQueryAdapter.OnQueryLoadListener {

	final FindClipActivity activity;

	FindClipLoadListener(FindClipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List objects, Exception e) {
		if (e != null) {
			ErrorHandler.reportError(activity, e);
		}
		LoadingDialog.dismiss();
	}
	
	@Override
	public void onLoading() {
		//no op
	}
}
