/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseException with Parse's error codes, for
 * the failures the in-process LocalBackend raises.
 */
package com.parse;

public class ParseException extends Exception {

  /**
   * Only a few of the SDK's error codes are defined here; their values match Parse's.
   */
  public static final int OTHER_CAUSE = -1;
  public static final int CONNECTION_FAILED = 100;
  public static final int OBJECT_NOT_FOUND = 101;
  public static final int USERNAME_MISSING = 200;
  public static final int PASSWORD_MISSING = 201;
  public static final int USERNAME_TAKEN = 202;
  public static final int EMAIL_TAKEN = 203;
  public static final int EMAIL_NOT_FOUND = 205;

  private final int code;

  public ParseException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
