/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): LogInCallback, an abstract-class callback
 * called on the main thread with the signed-in user, or with the error (code 101 on a bad login).
 */
package com.parse;

public abstract class LogInCallback {
  public abstract void done(ParseUser user, ParseException e);
}
