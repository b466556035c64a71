/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseTwitterUtils. A plain stand-in: no
 * Parse-side Twitter linking; initialize just lets the app run on.
 */
package com.parse;

public class ParseTwitterUtils {
  public static void initialize(String consumerKey, String consumerSecret) {
  }
}
