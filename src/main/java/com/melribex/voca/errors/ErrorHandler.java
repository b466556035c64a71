/*
 * Turns exceptions into feedback for the user. When the device is offline, showError and
 * reportError only show a network-unavailable toast on the UI thread. When online, showError shows
 * a generic toast, while reportError logs the error, sends it to Google Analytics and opens
 * ErrorReportingActivity with the message and stack trace in a Bundle. reportErrorAfter does the
 * same but can delay the launch through a Timer.
 */
package com.melribex.voca.errors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.NetworkUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ErrorReportingActivity;

import java.util.Arrays;
import java.util.Timer;

public class ErrorHandler {

    /**
     * Bundle keys under which ErrorReportingActivity receives the message and the stack trace.
     */
    public static final String MESSAGE_KEY = "ERROR_MESSAGE";
    public static final String STACK_TRACE_KEY = "ERROR_STACK_TRACE";

    public static void showError(Activity activity, Throwable ex) {
        if (NetworkUtils.isConnected()) {
            ex.printStackTrace();
            activity.runOnUiThread(new OopsRunnable());
        } else {
            activity.runOnUiThread(new NetworkUnavailableRunnable());
        }
    }

    public static void reportError(Object source, Throwable ex) {
        if (NetworkUtils.isConnected()) {
            ex.printStackTrace();
            reportErrorAfter(source, ex, null);
        } else {
            if (source instanceof Activity) {
                ((Activity) source).runOnUiThread(new NetworkUnavailableMessageRunnable());
            } else {
                // Other sources may be on a worker thread, so the toast is posted to the UI thread.
                new Handler(Looper.getMainLooper()).post(new NetworkUnavailableMessageRunnable());
            }
        }
    }

    /**
     * With millis null the report screen opens at once. Otherwise an ErrorReportTask runs on a new
     * Timer thread after millis milliseconds and is handed that timer together with the context
     * and the bundle.
     */
    public static void reportErrorAfter(Object source, Throwable ex, Integer millis) {
        ex.printStackTrace();
        // The message is toString(), then ": " plus getMessage() when that is non-null, or else ",
        // Cause: " plus the cause when there is one, and finally \n\r.
        String msg = ex.toString();
        if (ex.getMessage() != null) {
            msg += ": " + ex.getMessage();
        } else if (ex.getCause() != null) {
            msg += ", Cause: " + ex.getCause().toString();
        }
        msg += "\n\r";
        String tag = source.getClass().getName();
        Log.e(tag, msg);

        Context c = Application.getContext();

        Bundle bundle = new Bundle();

        bundle.putString(ErrorHandler.MESSAGE_KEY, msg);
        // Arrays.toString joins the frames with ", " and each comma becomes \r, so [A.f(A.java:1),
        // B.g(B.java:2)] becomes [A.f(A.java:1)\r B.g(B.java:2)].
        bundle.putString(ErrorHandler.STACK_TRACE_KEY, Arrays.toString(ex.getStackTrace()).replaceAll(",", "\r"));

        // Report the exception to Google Analytics, described with the current thread's name
        EasyTracker tracker = EasyTracker.getInstance(Application.getContext());
        tracker.send(MapBuilder.createException(new StandardExceptionParser(Application.getContext(), null)
                                .getDescription(Thread.currentThread().getName(), ex)
                        , false)
                .build());

        if (millis != null) {
            Timer timer = new Timer();
            timer.schedule(new ErrorReportTask(c, bundle, timer), millis);
        } else {
            Application.activityStack.launchWithBundle(c, ErrorReportingActivity.class, bundle);
        }
    }

    /**
     * The log helpers tag each entry with the source object's class name, and logError also
     * attaches the throwable's stack trace.
     */
    public static void logWarning(Object sourceObject, String message) {
        Log.w(sourceObject.getClass().getName(), message);
    }

    public static void logDebug(Object sourceObject, String message) {
        Log.d(sourceObject.getClass().getName(), message);
    }

    public static void logError(Object sourceObject, Throwable ex) {
        Log.e(sourceObject.getClass().getName(), ex.toString(), ex);
    }
}
