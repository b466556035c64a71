/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseInstallation. getCurrentInstallation()
 * is this process's installation object, an instance of the subclass registered for
 * "_Installation"; it is kept in memory and saved like any other object.
 */
package com.parse;

@ParseClassName("_Installation")
public class ParseInstallation extends ParseObject {

  private static ParseInstallation current;

  public ParseInstallation() {
  }

  public static synchronized ParseInstallation getCurrentInstallation() {
    // Kept in memory only and created empty, unlike the SDK's installation, which is persisted and
    // carries an installationId.
    current = current == null ? (ParseInstallation) create("_Installation") : asRegistered(current);
    return current;
  }
}
