/*
 * A one-shot TimerTask: when its Timer fires, it launches the error-reporting screen through the
 * app's activity stack with the stored bundle.
 */
package com.melribex.voca.errors;

import android.content.Context;
import android.os.Bundle;

import com.melribex.voca.Application;
import com.melribex.voca.view.activities.ErrorReportingActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Opens the report screen with the error bundle once the Timer fires, then ends the Timer's thread.
 */
class ErrorReportTask extends TimerTask {

    final Context context;
    final Bundle bundle;
    /**
     * This must be the Timer the task is scheduled on, because run cancels it after launching the
     * screen.
     */
    final Timer timer;

    ErrorReportTask(Context context, Bundle bundle, Timer timer) {
        this.context = context;
        this.bundle = bundle;
        this.timer = timer;
    }

    @Override
    public void run() {
        Application.activityStack.launchWithBundle(context, ErrorReportingActivity.class, bundle);
        timer.cancel();
    }
}
