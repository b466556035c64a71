/*
 * Keeps a Context that subclasses read through the protected field; register replaces it with the
 * given activity.
 */
package com.melribex.voca.services.context;

import android.app.Activity;
import android.content.Context;

public class ContextHolder {
    protected Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public void register(Activity activity) {
        this.context = activity;
    }
}
