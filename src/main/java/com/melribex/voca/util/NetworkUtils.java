/*
 * Asks ConnectivityManager for the active network and reports whether it is connected. The
 * no-argument form uses the application context.
 */
package com.melribex.voca.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melribex.voca.Application;

/**
 * Connectivity checks on the active network.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        return isConnected(Application.getContext());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, as in airplane mode, this gives null and so false.
        return network != null && network.isConnected();
    }
}
