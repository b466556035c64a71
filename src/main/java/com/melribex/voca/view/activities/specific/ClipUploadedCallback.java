/*
 * Does the same work as CategoryCreatedCallback. Any result passed to onResult reaches
 * refreshCategories, which has MainActivity refresh page MainPagerAdapter.PAGE_SECOND.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.adapters.MainPagerAdapter;

class ClipUploadedCallback implements ResultCallback {
    final MainActivity activity;

    ClipUploadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Only a null result can be cast to Void, because Void has no instances.
        refreshCategories((Void)result);
    }

    /**
     * The result is ignored; this always refreshes the categories page.
     */
    public void refreshCategories(Void result) {
        activity.refreshPage(MainPagerAdapter.PAGE_SECOND);
    }
}
