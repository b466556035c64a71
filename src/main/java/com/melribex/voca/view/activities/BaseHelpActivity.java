/*
 * Help overlay that closes when a touch is released; returning true consumes every touch event, so
 * none reaches the default handling.
 */
package com.melribex.voca.view.activities;

import android.view.MotionEvent;

import com.melribex.voca.view.UiHelper;

public class BaseHelpActivity extends BaseActivity {

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int eventAction = event.getAction();
        if (eventAction == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }
}
