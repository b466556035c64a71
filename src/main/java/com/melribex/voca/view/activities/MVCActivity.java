/*
 * Reports each pause to the app controller with the concrete screen class; onScreenExit is an
 * empty hook for subclasses to override.
 */
package com.melribex.voca.view.activities;

import com.melribex.voca.Application;

public abstract class MVCActivity extends BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        Application.appController.screenExited(getClass());
    }

    protected void onScreenExit() {

    }
}
