/*
 * Typed accessors over the Parse "_User" object. Every setter goes through the overridden put. For
 * absent keys the getters fall back to Parse's defaults: 0, false or null. Timestamped is served
 * by getLastActive, and query builds a query over this class through CachedQuery.
 */
package com.melribex.voca.parse.model;

import com.melribex.voca.parse.util.CachedQuery;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Date;

/**
 * Parse user for "_User" with profile data, counters and login-provider flags. A null passed to a
 * setter removes that key.
 */
@ParseClassName("_User")
public class User extends ParseUser implements Timestamped {

  private String cachedNickname;
  private Integer cachedFollowersCount;
  private Integer cachedVocasCount;

  /**
   * These are column names on the server. Renaming one points its getter and setter at a different
   * column, so existing rows would then read as absent.
   */
  public static final String KEY_FOLLOWERS_COUNT = "followersCount";
  public static final String KEY_VOCAS_COUNT = "vocasCount";
  public static final String KEY_CLIPS_COUNT = "clipsCount";
  public static final String KEY_NICKNAME = "nickname";
  public static final String KEY_PROFILE_PICTURE = "profilePicture";
  public static final String KEY_LAST_ACTIVE = "lastActive";
  public static final String KEY_PRIVATE_PROFILE = "privateProfile";
  public static final String KEY_EMAIL_VERIFIED = "emailVerified";
  public static final String KEY_FACEBOOK_LOGIN = "facebookLogin";
  public static final String KEY_TWITTER_LOGIN = "twitterLogin";
  public static final String KEY_GOOGLE_LOGIN = "googleLogin";
  public static final String KEY_ALTERNATE_EMAIL = "alternateEmail";

  /**
   * Null removes the key, so a null setter argument clears the field.
   */
  @Override
  public void put(String key, Object value) {
    // Primitive setters box their argument and never pass null. So only the object-typed setters
    // (nickname, picture, date, alternate email) can reach the remove branch.
    if(value == null) {
      super.remove(key);
    } else {
      super.put(key, value);
    }
  }

  /**
   * Counts read 0 when absent.
   */
  public int getFollowersCount() {
    return getInt(KEY_FOLLOWERS_COUNT);
  }

  public void setFollowersCount(int followersCount) {
    // The int is boxed to a non-null Integer, so this always stores a value; a count cannot be
    // cleared through this setter.
    put(KEY_FOLLOWERS_COUNT, followersCount);
  }

  public int getVocasCount() {
    return getInt(KEY_VOCAS_COUNT);
  }

  public void setVocasCount(int vocasCount) {
    put(KEY_VOCAS_COUNT, vocasCount);
  }

  public void setClipsCount(int clipsCount) {
    put(KEY_CLIPS_COUNT, clipsCount);
  }

  public String getNickname() {
    return getString(KEY_NICKNAME);
  }

  public void setNickname(String nickname) {
    put(KEY_NICKNAME, nickname);
  }

  public void setProfilePicture(ParseFile profilePicture) {
    put(KEY_PROFILE_PICTURE, profilePicture);
  }

  public ParseFile getProfilePicture(){
    return getParseFile(KEY_PROFILE_PICTURE);
  }

  public void setLastActive(Date date) {
    put(KEY_LAST_ACTIVE, date);
  }

  /**
   * Null when no last-active date has been stored.
   */
  @Override
  public Date getLastActive() {
    // The direct cast relies on the column holding a Date, as setLastActive stores. Any other
    // stored type throws ClassCastException.
    return (Date) get(KEY_LAST_ACTIVE);
  }

  public static ParseQuery query() {
    // Delegates to CachedQuery.createCachedQuery with User.class. How results are cached is
    // decided there.
    return CachedQuery.createCachedQuery(User.class);
  }

  /**
   * Boolean flags read false when absent, so an unset flag counts as off.
   */
  public boolean isPrivateProfile() {
    return getBoolean(KEY_PRIVATE_PROFILE);
  }

  public void setPrivateProfile(boolean privateProfile) {
    // The boolean is boxed, so setting false stores false rather than removing the key. Reads
    // return false in both cases.
    put(KEY_PRIVATE_PROFILE, privateProfile);
  }

  public boolean isEmailVerified() {
    return getBoolean(KEY_EMAIL_VERIFIED);
  }

  public void setEmailVerified(boolean emailVerified) {
    put(KEY_EMAIL_VERIFIED, emailVerified);
  }

  public void setFacebookLogin(boolean facebookLogin) {
    put(KEY_FACEBOOK_LOGIN, facebookLogin);
  }

  public boolean isFacebookLogin() {
    return getBoolean(KEY_FACEBOOK_LOGIN);
  }

  public void setTwitterLogin(boolean twitterLogin) {
    put(KEY_TWITTER_LOGIN, twitterLogin);
  }

  public boolean isTwitterLogin() {
    return getBoolean(KEY_TWITTER_LOGIN);
  }

  public void setGoogleLogin(boolean googleLogin) {
    put(KEY_GOOGLE_LOGIN, googleLogin);
  }

  public boolean isGoogleLogin() {
    return getBoolean(KEY_GOOGLE_LOGIN) ;
  }

  /**
   * True if any sign-in route is marked: a verified email or one of the three social logins. A
   * user with none of the four flags stored returns false.
   */
  public boolean hasAnyLogin(){
    // The checks short-circuit left to right. For example, a verified email returns true without
    // reading the three social flags.
    return isEmailVerified() || isFacebookLogin() || isGoogleLogin() || isTwitterLogin();

  }

  public void setAlternateEmail(String email) {
    put(KEY_ALTERNATE_EMAIL, email);
  }

  /**
   * Null when no alternate email has been stored.
   */
  public String getAlternateEmail() { return getString(KEY_ALTERNATE_EMAIL); }
}
