// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android.EasyTracker): plain
// stand-in for the analytics service. Hits are written to the log and sent nowhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
    private static final String TAG = "EasyTracker";
    private static EasyTracker instance;

    private EasyTracker() {
    }

    /**
     * The context is ignored here; the library reads its settings from the app's resources through
     * it.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /** Sends a screen view hit named after the activity's class. */
    public void activityStart(Activity activity) {
        send(new MapBuilder().set("t", "appview").set("cd", activity.getClass().getName()).build());
    }

    public void activityStop(Activity activity) {
        Log.d(TAG, "activityStop " + activity.getClass().getName());
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "hit " + hit);
    }
}
