package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class MainTabSelectRetryCallback implements ResultCallback {
    final MainActivity activity;

    MainTabSelectRetryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        selectDefaultTab((Void)result);
    }

    /**
     * Same as MainTabSelectCallback: the result is ignored and page 1 is always refreshed.
     */
    public void selectDefaultTab(Void result) {
        activity.refreshPage(1);
    }
}
