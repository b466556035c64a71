/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseCrashReporting. A plain stand-in: crash
 * reports are not sent anywhere.
 */
package com.parse;

import android.content.Context;

public class ParseCrashReporting {
  public static void enable(Context context) {
  }
}
