package com.melribex.voca.errors;

import android.content.Context;
import android.os.Bundle;

import com.melribex.voca.Application;
import com.melribex.voca.view.activities.ErrorReportingActivity;

import java.util.TimerTask;

/**
 * Opens the report screen with the error bundle once the Timer fires.
 */
class ErrorReportTask extends TimerTask {

    final Context context;
    final Bundle bundle;

    ErrorReportTask(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        Application.activityStack.launchWithBundle(context, ErrorReportingActivity.class, bundle);
    }
}
