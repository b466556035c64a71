/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseUser. Sign-up, log-in and password reset
 * go to the in-process LocalBackend, which also writes the verification and reset mails. The
 * signed-in user is getCurrentUser() until logOut, as an instance of the subclass registered for
 * "_User" (also when it was registered after the user signed in).
 */
package com.parse;

import java.util.Collections;

@ParseClassName("_User")
public class ParseUser extends ParseObject {

  /**
   * Kept in memory only, so a new process starts signed out, whereas the SDK restores the last
   * signed-in user from disk.
   */
  private static ParseUser currentUser;

  public ParseUser() {
  }

  public static synchronized ParseUser getCurrentUser() {
    if (currentUser != null) {
      currentUser = asRegistered(currentUser);
    }
    return currentUser;
  }

  private static synchronized void setCurrentUser(ParseUser user) {
    currentUser = user;
  }

  public static void logOut() {
    setCurrentUser(null);
  }

  public void setUsername(String username) {
    put("username", username);
  }

  /** Sent with the next save and kept only by the backend. */
  public synchronized void setPassword(String password) {
    ops.put("password", password);
  }

  public void setEmail(String email) {
    put("email", email);
  }

  public String getEmail() {
    return getString("email");
  }

  public void signUpInBackground(final SignUpCallback callback) {
    LocalBackend.inBackground(() -> {
      saveNow(true);
      setCurrentUser(this);
      return null;
    }, callback == null ? null : (r, e) -> callback.done(e));
  }

  static ParseUser logIn(String username, String password) throws ParseException {
    ParseUser user = (ParseUser) create("_User");
    user.merge(LocalBackend.get().logIn(username, password), Collections.emptySet(), "");
    setCurrentUser(user);
    return user;
  }

  public static void logInInBackground(final String username, final String password, final LogInCallback callback) {
    LocalBackend.inBackground(() -> logIn(username, password), callback == null ? null : callback::done);
  }

  public static void requestPasswordReset(String email) throws ParseException {
    LocalBackend.get().requestPasswordReset(email);
  }

  public static void requestPasswordResetInBackground(final String email, final RequestPasswordResetCallback callback) {
    LocalBackend.inBackground(() -> {
      requestPasswordReset(email);
      return null;
    }, callback == null ? null : (r, e) -> callback.done(e));
  }
}
