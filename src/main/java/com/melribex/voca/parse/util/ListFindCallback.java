/*
 * Base find callback whose done does nothing unless a subclass overrides it.
 */
package com.melribex.voca.parse.util;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public abstract class ListFindCallback extends FindCallback {

  @Override public void done(List list, ParseException e) {
  }
}
