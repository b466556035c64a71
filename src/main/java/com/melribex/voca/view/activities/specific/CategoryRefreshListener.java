/*
 * Rebuilds the activity's drawer whenever a refresh result arrives; the result is cast to Void and
 * otherwise ignored.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class CategoryRefreshListener implements ResultCallback {

	final CategoryClipsActivity activity;

	CategoryRefreshListener(CategoryClipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		onRefresh((Void) data);
	}

	public void onRefresh(Void data) {
		activity.setupDrawer();
	}
}
