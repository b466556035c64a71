/*
 * Lets callers read when an object was last active, as a Date.
 */
package com.melribex.voca.parse.model;

import java.util.Date;

public interface Timestamped {
  public Date getLastActive();
}
