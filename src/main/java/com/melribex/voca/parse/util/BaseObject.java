/*
 * Base for the app's stored objects: put with a null value removes the key instead of storing
 * null.
 */
package com.melribex.voca.parse.util;

import com.parse.ParseObject;

public class BaseObject extends ParseObject {

  @Override
  public void put(String key, Object value) {
    if(value == null) {
      super.remove(key);
    } else {
      super.put(key, value);
    }
  }

}
