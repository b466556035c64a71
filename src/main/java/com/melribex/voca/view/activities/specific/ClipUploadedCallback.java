package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class ClipUploadedCallback implements ResultCallback {
    final MainActivity activity;

    ClipUploadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        refreshCategories((Void)result);
    }

    /**
     * The result is ignored; this always refreshes page 1.
     */
    public void refreshCategories(Void result) {
        activity.refreshPage(1);
    }
}
