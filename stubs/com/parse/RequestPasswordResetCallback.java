/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): RequestPasswordResetCallback, an abstract-class
 * callback called on the main thread when the background request ends (e is null on success).
 */
package com.parse;

public abstract class RequestPasswordResetCallback {
  public abstract void done(ParseException e);
}
