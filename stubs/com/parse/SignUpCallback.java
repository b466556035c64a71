/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): SignUpCallback, an abstract-class callback called on the
 * main thread when the background call ends (e is null on success).
 */
package com.parse;

public abstract class SignUpCallback {
  public abstract void done(ParseException e);
}
