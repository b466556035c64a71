/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): Parse.initialize. Keeps the application id and
 * client key and starts the in-process LocalBackend (object store and local HTTP server). The
 * context tells whether the device has a network: without one, background calls fail as the SDK's do.
 */
package com.parse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Parse {

  private static String applicationId;
  private static String clientKey;
  private static Context context;

  public static synchronized void initialize(Context context, String applicationId, String clientKey) {
    Parse.applicationId = applicationId;
    Parse.clientKey = clientKey;
    Parse.context = context.getApplicationContext();
    LocalBackend.get();
  }

  /** True while the device has no connected network (never before initialize). */
  static synchronized boolean offline() {
    if (context == null) {
      return false;
    }
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network == null || !network.isConnected();
  }
}
