/*
 * Wraps a server-side "Clip" object: a video file with its thumbnail, links to the owning user and
 * to a Category, display strings, a list of visualizer points and a like count. Each accessor
 * reads or writes one field named by a KEY_ constant, and null writes remove the field through
 * BaseObject.put. query() gives the same network-then-cache query as the other models.
 */
package com.melribex.voca.parse.model;

import com.melribex.voca.parse.util.BaseObject;
import com.melribex.voca.parse.util.CachedQuery;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseQuery;

import java.util.List;

@ParseClassName("Clip")
public class Clip extends BaseObject {

  /**
   * Stored field names; each constant is used by one getter and setter pair below.
   */
  public static final String KEY_VIDEO = "video";
  public static final String KEY_USER = "user";
  public static final String KEY_CATEGORY = "category";
  public static final String KEY_COUNTRY_INITIALS = "countryInitials";
  public static final String KEY_VISUALIZER_POINTS = "visualizerPoints";
  public static final String KEY_UPLOADER_NAME = "uploaderName";
  public static final String KEY_NAME = "name";
  public static final String KEY_COLOR_ID = "colorId";
  public static final String KEY_LIKES_COUNT = "likesCount";
  public static final String KEY_THUMBNAIL = "thumbnail";

  private String title;

  public ParseFile getVideo(){
    return getParseFile(KEY_VIDEO);
  }

  public void setVideo(ParseFile file){
    put(KEY_VIDEO, file);
  }

  /**
   * The cast holds only when the linked user object is a User.
   */
  public User getUser(){
    return (User) getParseUser(KEY_USER);
  }

  public void setUser(User user) {
    put(KEY_USER, user);
  }

  /**
   * The cast holds only when the linked object is a Category; an unset field gives null.
   */
  public Category getCategory() {
    return (Category) getParseObject(KEY_CATEGORY);
  }

  public void setCategory(Category category) {
    put(KEY_CATEGORY, category);
  }

  public void setCountryInitials(String countryInitials) {
    put(KEY_COUNTRY_INITIALS, countryInitials);
  }

  public String getCountryInitials() {
    return getString(KEY_COUNTRY_INITIALS);
  }

  /**
   * Returns the stored list untyped; callers decide what each point holds.
   */
  public List getVisualizerPoints() {
    return (List) get(KEY_VISUALIZER_POINTS);
  }

  public void setVisualizerPoints(List visualizerPoints) {
    put(KEY_VISUALIZER_POINTS, visualizerPoints);
  }

  public String getUploaderName() {
    return getString(KEY_UPLOADER_NAME);
  }

  public void setUploaderName(String uploaderName) {
    put(KEY_UPLOADER_NAME, uploaderName);
  }

  public String getName() {
    return getString(KEY_NAME);
  }

  public void setName(String name) {
    put(KEY_NAME, name);
  }

  public String getColorId() {
    return getString(KEY_COLOR_ID);
  }

  public void setColorId(String colorId) {
    put(KEY_COLOR_ID, colorId);
  }

  /**
   * Same network-then-cache policy as Category.query().
   */
  public static ParseQuery query() {
    return CachedQuery.createCachedQuery(Clip.class);
  }

  public void setLikesCount(int likesCount) {
    put(KEY_LIKES_COUNT, likesCount);
  }

  /**
   * An unset count reads as 0.
   */
  public int getLikesCount() {
    return getInt(KEY_LIKES_COUNT);
  }

  public void setThumbnail(ParseFile thumbnail) {
    put(KEY_THUMBNAIL, thumbnail);
  }

  /**
   * Returns a file reference, not an image; the bytes must be fetched through the ParseFile.
   */
  public ParseFile getThumbnail(){
   return getParseFile(KEY_THUMBNAIL);
  }

}
