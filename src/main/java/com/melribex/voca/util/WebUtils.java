/*
 * Reads the URL text from a string resource and starts an ACTION_VIEW intent, so the system picks
 * a browser or app to open it.
 */
package com.melribex.voca.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web links held in string resources.
 */
public class WebUtils {

    public static void openLinkById(int urlResourceId, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceHelper.getString(activity, urlResourceId))));
    }
}
