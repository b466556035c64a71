/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): GetCallback, an abstract-class callback called
 * on the main thread with the fetched object, or with the error.
 */
package com.parse;

public abstract class GetCallback<T extends ParseObject> {
  public abstract void done(T object, ParseException e);
}
