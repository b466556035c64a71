package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class CategoryCreatedCallback implements ResultCallback {
    final MainActivity activity;

    CategoryCreatedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        refreshCategories((Void)result);
    }

    /**
     * Same as ClipUploadedCallback: the result is ignored and page 1 is always refreshed.
     */
    public void refreshCategories(Void result) {
        activity.refreshPage(1);
    }
}
