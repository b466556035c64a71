/*
 * Both methods are static and keep no state. rateApp builds its link from the running package
 * name.
 */
package com.melribex.voca.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Per-screen setup of the drawer screens, and the store page of the app.
 */
public class SetupHelper {

    /**
     * Hook called when a drawer screen is set up. No screen needs anything more yet.
     */
    public static void setup(Activity activity) {
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
