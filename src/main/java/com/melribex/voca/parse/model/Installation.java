/*
 * Extends the platform's device installation record with a link to the app's User, clears fields
 * on null writes as BaseObject does, and offers the same cached query.
 */
package com.melribex.voca.parse.model;

import com.melribex.voca.parse.util.CachedQuery;
import com.parse.ParseClassName;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;

@ParseClassName("_Installation")
public class Installation extends ParseInstallation {

  public static final String KEY_USER = "user";

  public User getUser() {
    return (User) get(KEY_USER);
  }

  public void setUser(User user) {
    put(KEY_USER, user);
  }

  /**
   * Repeats BaseObject's rule here, since Java lets this class extend only ParseInstallation.
   */
  @Override
  public void put(String key, Object value) {
    if(value == null) {
      super.remove(key);
    } else {
      super.put(key, value);
    }
  }

  public static ParseQuery query(){
    return CachedQuery.createCachedQuery(Installation.class);
  }

}
