/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseFacebookUtils. A plain stand-in: no
 * Parse-side Facebook linking; initialize and finishAuthentication just let the app run on.
 */
package com.parse;

import android.content.Intent;

public class ParseFacebookUtils {
  public static void initialize(String appId) {
  }

  public static void finishAuthentication(int requestCode, int resultCode, Intent data) {
  }
}
