/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseAnalytics. A plain stand-in: app-open
 * events are not sent anywhere.
 */
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
  public static void trackAppOpenedInBackground(Intent intent) {
  }
}
