package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.activities.ResultCallback;

class MainTabSelectCallback implements ResultCallback {
    final MainActivity activity;

    MainTabSelectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        selectDefaultTab((Void)result);
    }

    /**
     * The result is ignored; this always refreshes page 1.
     */
    public void selectDefaultTab(Void result) {
        activity.refreshPage(1);
    }
}
