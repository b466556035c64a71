/*
 * Shows an error screen built from the ERROR_MESSAGE and ERROR_STACK_TRACE extras. On pause it
 * finishes every stacked activity and then throws, so leaving the screen crashes the process with
 * that text.
 */
package com.melribex.voca.view.activities;

import android.os.Bundle;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

/**
 * Basic Report error section
 */

public class ErrorReportingActivity extends BaseActivity {

    private String errorMessage;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.error_reporting_activity);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key puts the text null in its place; with no extras at all, errorMessage
            // stays null.
            errorMessage = bundle.getString("ERROR_MESSAGE") + "\n\r" + bundle.getString("ERROR_STACK_TRACE");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Application.activityStack.finishAll();
        throw new RuntimeException(errorMessage);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }

}
