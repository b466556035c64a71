/*
 * Entry activity that counts the launch and asks Application.appModel to load the session, passing
 * a DispatchCallback bound to itself. It extends plain Activity, so none of BaseActivity's stack
 * or analytics hooks apply.
 */
package com.melribex.voca.view.activities.specific;

import android.app.Activity;
import android.os.Bundle;

import com.melribex.voca.Application;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.LaunchCounter;

public class DispatchActivity extends Activity {

    public DispatchActivity() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            LaunchCounter.incrementLaunchCount();
            Application.appModel.loadSession(new DispatchCallback(this));
        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
        }

    }
}
