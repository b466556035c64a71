/*
 * Turns any ResultCallback result into a refresh of MainActivity's MainPagerAdapter.PAGE_SECOND
 * page. onResult casts the value and hands it to refreshCategories, which never reads it.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.adapters.MainPagerAdapter;

class CategoryCreatedCallback implements ResultCallback {
    final MainActivity activity;

    CategoryCreatedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Void has no instances, so only a null result gets through this cast.
        refreshCategories((Void)result);
    }

    /**
     * Same as ClipUploadedCallback: the result is ignored and the categories page is always
     * refreshed.
     */
    public void refreshCategories(Void result) {
        activity.refreshPage(MainPagerAdapter.PAGE_SECOND);
    }
}
