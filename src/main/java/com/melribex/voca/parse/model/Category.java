/*
 * Maps a server-side "Category" object onto typed getters and setters, each reading or writing the
 * one field named by its KEY_ constant. Writes go through BaseObject.put, so passing null removes
 * the field instead of storing null. query() returns a query for this class that asks the network
 * first and falls back to the local cache.
 */
package com.melribex.voca.parse.model;

import com.melribex.voca.parse.util.BaseObject;
import com.melribex.voca.parse.util.CachedQuery;
import com.parse.ParseClassName;
import com.parse.ParseQuery;

@ParseClassName("Category")
public class Category extends BaseObject {

  /**
   * Each constant is the stored field name used by the matching getter and setter below.
   */
  public static final String KEY_USER = "user";
  public static final String KEY_NAME = "name";
  public static final String KEY_COUNTRY_INITIALS = "countryInitials";
  public static final String KEY_CREATOR_NAME = "creatorName";
  public static final String KEY_COLOR_ID = "colorId";
  public static final String KEY_CLIPS_COUNT = "clipsCount";

  /**
   * The cast holds only when the stored user object is a User.
   */
  public User getUser(){
    return (User) getParseUser(KEY_USER);
  }

  public void setUser(User user) {
    put(KEY_USER, user);
  }

  public String getName() {
    return getString(KEY_NAME);
  }

  public void setName(String name) {
    put(KEY_NAME, name);
  }

  public void setCountryInitials(String countryInitials) {
    put(KEY_COUNTRY_INITIALS, countryInitials);
  }

  public String getCountryInitials() {
    return getString(KEY_COUNTRY_INITIALS);
  }

  public String getCreatorName() {
    return getString(KEY_CREATOR_NAME);
  }

  public void setCreatorName(String creatorName) {
    put(KEY_CREATOR_NAME, creatorName);
  }

  public String getColorId() {
    return getString(KEY_COLOR_ID);
  }

  public void setColorId(String colorId) {
    put(KEY_COLOR_ID, colorId);
  }

  /**
   * Each call builds a new query with the network-then-cache policy.
   */
  public static ParseQuery query() {
    return CachedQuery.createCachedQuery(Category.class);
  }

  public void setClipsCount(int clipsCount) {
    put(KEY_CLIPS_COUNT, clipsCount);
  }

  /**
   * An unset count reads as 0.
   */
  public int getClipsCount() {
    return getInt(KEY_CLIPS_COUNT);
  }

}
