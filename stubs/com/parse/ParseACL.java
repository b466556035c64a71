/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseACL, a plain holder of access settings.
 * The in-process backend does not enforce them (the app makes every object public read/write).
 */
package com.parse;

public class ParseACL {

  private static ParseACL defaultACL;
  private static boolean defaultAccessForCurrentUser;

  private final ParseUser owner;
  private boolean publicReadAccess;
  private boolean publicWriteAccess;

  public ParseACL() {
    this(null);
  }

  public ParseACL(ParseUser owner) {
    this.owner = owner;
  }

  public void setPublicReadAccess(boolean allowed) {
    publicReadAccess = allowed;
  }

  public void setPublicWriteAccess(boolean allowed) {
    publicWriteAccess = allowed;
  }

  public static synchronized void setDefaultACL(ParseACL acl, boolean withAccessForCurrentUser) {
    // Only stored here, and new objects never receive it; the SDK applies this default ACL to
    // objects created afterwards.
    defaultACL = acl;
    defaultAccessForCurrentUser = withAccessForCurrentUser;
  }
}
