/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): Parse.initialize. Keeps the application id and
 * client key and starts the in-process LocalBackend (object store and local HTTP server).
 */
package com.parse;

import android.content.Context;

public class Parse {

  private static String applicationId;
  private static String clientKey;

  public static synchronized void initialize(Context context, String applicationId, String clientKey) {
    Parse.applicationId = applicationId;
    Parse.clientKey = clientKey;
    LocalBackend.get();
  }
}
