/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): FindCallback, an abstract-class callback called
 * on the main thread with a query's results, or with the error.
 */
package com.parse;

import java.util.List;

public abstract class FindCallback<T extends ParseObject> {
  public abstract void done(List<T> objects, ParseException e);
}
