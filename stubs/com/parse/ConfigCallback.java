/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ConfigCallback, an abstract-class callback
 * called on the main thread with the fetched ParseConfig, or with the error.
 */
package com.parse;

public abstract class ConfigCallback {
  public abstract void done(ParseConfig config, ParseException e);
}
