/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): the in-process backend behind the client
 * classes, one per process. It keeps an in-memory object store (save, query, delete, increment),
 * the users (sign-up, log-in, email verification, password reset), saved files, the config
 * parameters (none are set) and the app's own server-side count of a category's clips. A small
 * HTTP server bound to 127.0.0.1 on a free port serves saved files at /files/<name> and the links
 * of the mails it writes (/verify_email, /reset_password).
 * Mails go one file each into the folder named by the system property "parse.mail.dir"
 * (default: <java.io.tmpdir>/parse-mail). Background work runs on one worker thread; callbacks are
 * posted to the main looper.
 */
package com.parse;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

final class LocalBackend {

  static final String MAIL_DIR_PROPERTY = "parse.mail.dir";

  /** The stored form of a field that points at another object. */
  static final class Pointer {
    final String className;
    final String objectId;

    Pointer(String className, String objectId) {
      this.className = className;
      this.objectId = objectId;
    }

    @Override public boolean equals(Object o) {
      return o instanceof Pointer && Objects.equals(((Pointer) o).objectId, objectId)
          && Objects.equals(((Pointer) o).className, className);
    }

    @Override public int hashCode() {
      return Objects.hashCode(objectId);
    }
  }

  /** A pending "add this amount on the server" operation. */
  static final class Increment {
    final int amount;

    Increment(int amount) {
      this.amount = amount;
    }
  }

  /** A pending "remove this key" operation. */
  static final Object DELETE = new Object();

  interface Work<R> {
    R run() throws ParseException;
  }

  interface Done<R> {
    void done(R result, ParseException e);
  }

  private static LocalBackend instance;

  static synchronized LocalBackend get() {
    if (instance == null) {
      instance = new LocalBackend();
    }
    return instance;
  }

  private final Map<String, Map<String, Map<String, Object>>> classes = new HashMap<>();
  private final Map<String, String> passwords = new HashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();
  private final Map<String, String[]> verifyTokens = new HashMap<>();
  private final Map<String, String> resetTokens = new HashMap<>();
  private final Map<String, Object> config = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "parse-worker");
    t.setDaemon(true);
    return t;
  });
  private final String baseUrl;
  private int mailCount;

  private LocalBackend() {
    try {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
      server.createContext("/", this::handle);
      // Started from a daemon thread, so the server's own thread is a daemon too.
      Thread starter = new Thread(server::start);
      starter.setDaemon(true);
      starter.start();
      starter.join();
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException("cannot start the local Parse server", e);
    }
  }

  /**
   * Runs work on the worker thread, then hands the outcome to done on the main thread. A call made
   * while the device is offline fails with CONNECTION_FAILED, as the SDK's request does.
   */
  static <R> void inBackground(Work<R> work, Done<R> done) {
    boolean offline = Parse.offline();
    get().worker.execute(() -> {
      R result = null;
      ParseException error = null;
      try {
        if (offline) {
          throw new ParseException(ParseException.CONNECTION_FAILED, "i/o failure: java.net.UnknownHostException");
        }
        result = work.run();
      } catch (ParseException e) {
        error = e;
      } catch (RuntimeException e) {
        error = new ParseException(ParseException.OTHER_CAUSE, String.valueOf(e));
        error.initCause(e);
      }
      if (done != null) {
        final R r = result;
        final ParseException err = error;
        new Handler(Looper.getMainLooper()).post(() -> done.done(r, err));
      }
    });
  }

  // ---- objects ----

  private Map<String, Map<String, Object>> table(String className) {
    return classes.computeIfAbsent(className, k -> new LinkedHashMap<>());
  }

  private String newId() {
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 10; i++) {
      id.append(chars.charAt(random.nextInt(chars.length())));
    }
    return id.toString();
  }

  private String newToken() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  private Map<String, Object> row(String className, String objectId) throws ParseException {
    Map<String, Object> row = objectId == null ? null : table(className).get(objectId);
    if (row == null) {
      throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
    }
    return row;
  }

  private Map<String, Object> userWith(String key, Object value) {
    for (Map<String, Object> user : table("_User").values()) {
      if (value != null && value.equals(user.get(key))) {
        return user;
      }
    }
    return null;
  }

  /** Applies pending operations to a stored object (a new one when objectId is null). */
  synchronized Map<String, Object> save(String className, String objectId, Map<String, Object> ops)
      throws ParseException {
    Map<String, Object> row = objectId == null ? new HashMap<>() : row(className, objectId);
    boolean user = "_User".equals(className);
    Object password = ops.remove("password");
    if (user) {
      Object username = ops.get("username");
      Object email = ops.get("email");
      if (username instanceof String && !username.equals(row.get("username")) && userWith("username", username) != null) {
        throw new ParseException(ParseException.USERNAME_TAKEN, "username " + username + " already taken");
      }
      if (email instanceof String && !email.equals(row.get("email")) && userWith("email", email) != null) {
        throw new ParseException(ParseException.EMAIL_TAKEN, "the email address " + email + " has already been taken");
      }
    }
    boolean emailChanged = user && ops.containsKey("email") && !Objects.equals(ops.get("email"), row.get("email"));
    for (Map.Entry<String, Object> op : ops.entrySet()) {
      Object value = op.getValue();
      if (value == DELETE) {
        row.remove(op.getKey());
      } else if (value instanceof Increment) {
        Object old = row.get(op.getKey());
        // Sums are kept as int, so a stored 2.5 plus an increment of 1 gives 3 here; the Parse
        // service keeps decimal numbers.
        row.put(op.getKey(), (old instanceof Number ? ((Number) old).intValue() : 0) + ((Increment) value).amount);
      } else {
        row.put(op.getKey(), value);
      }
    }
    Date now = new Date();
    if (objectId == null) {
      objectId = newId();
      row.put("objectId", objectId);
      row.put("createdAt", now);
      table(className).put(objectId, row);
      countClip(className, row, 1);
    }
    row.put("updatedAt", now);
    if (password instanceof String) {
      passwords.put(objectId, (String) password);
    }
    if (emailChanged) {
      row.remove("emailVerified");
      if (row.get("email") instanceof String) {
        row.put("emailVerified", false);
        sendVerification(row);
      }
    }
    return new HashMap<>(row);
  }

  synchronized Map<String, Object> signUp(Map<String, Object> ops) throws ParseException {
    Object username = ops.get("username");
    Object password = ops.get("password");
    if (!(username instanceof String) || ((String) username).isEmpty()) {
      throw new ParseException(ParseException.USERNAME_MISSING, "Username cannot be missing or blank");
    }
    if (!(password instanceof String) || ((String) password).isEmpty()) {
      throw new ParseException(ParseException.PASSWORD_MISSING, "Password cannot be missing or blank");
    }
    return save("_User", null, ops);
  }

  synchronized Map<String, Object> logIn(String username, String password) throws ParseException {
    Map<String, Object> user = userWith("username", username);
    if (user == null || password == null || !password.equals(passwords.get(user.get("objectId")))) {
      throw new ParseException(ParseException.OBJECT_NOT_FOUND, "invalid login parameters");
    }
    // The copy carries no sessionToken, which the Parse service returns on log-in and sign-up.
    return new HashMap<>(user);
  }

  synchronized Map<String, Object> fetch(String className, String objectId) throws ParseException {
    return new HashMap<>(row(className, objectId));
  }

  synchronized void delete(String className, String objectId) throws ParseException {
    countClip(className, row(className, objectId), -1);
    table(className).remove(objectId);
  }

  /**
   * The app's server-side part, which its sources leave to the server: a Category's clipsCount
   * (set to 0 by the client, read by the category rows) counts the Clips made in it.
   */
  private void countClip(String className, Map<String, Object> clip, int amount) {
    Map<String, Object> category = "Clip".equals(className) && clip.get("category") instanceof Pointer
        ? table("Category").get(((Pointer) clip.get("category")).objectId) : null;
    if (category != null) {
      Object old = category.get("clipsCount");
      category.put("clipsCount", (old instanceof Number ? ((Number) old).intValue() : 0) + amount);
    }
  }

  synchronized List<Map<String, Object>> find(String className, Collection<Predicate<Map<String, Object>>> where,
      Comparator<Map<String, Object>> order, int skip, int limit) {
    List<Map<String, Object>> found = new ArrayList<>();
    rows:
    for (Map<String, Object> row : table(className).values()) {
      for (Predicate<Map<String, Object>> p : where) {
        if (!p.test(row)) {
          continue rows;
        }
      }
      found.add(new HashMap<>(row));
    }
    found.sort(order);
    return new ArrayList<>(found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size())));
  }

  synchronized Map<String, Object> config() {
    return new HashMap<>(config);
  }

  // ---- files ----

  synchronized String saveFile(String name, byte[] data) {
    String stored = UUID.randomUUID() + "-" + name;
    files.put(stored, data.clone());
    return stored;
  }

  String fileUrl(String storedName) {
    return baseUrl + "/files/" + storedName;
  }

  synchronized byte[] fileData(String storedName) {
    return files.get(storedName);
  }

  // ---- mails ----

  synchronized void requestPasswordReset(String email) throws ParseException {
    Map<String, Object> user = userWith("email", email);
    if (user == null) {
      throw new ParseException(ParseException.EMAIL_NOT_FOUND, "no user found with email " + email);
    }
    String token = newToken();
    resetTokens.put(token, (String) user.get("objectId"));
    writeMail("reset", email, "Password Reset",
        "Hi,\n\nYou requested to reset your password for " + user.get("username") + ".\n\n"
            + "Click here to reset it:\n" + baseUrl + "/reset_password?token=" + token + "\n");
  }

  private void sendVerification(Map<String, Object> user) {
    String email = (String) user.get("email");
    String token = newToken();
    verifyTokens.put(token, new String[] { (String) user.get("objectId"), email });
    writeMail("verify", email, "Please verify your e-mail",
        "Hi,\n\nYou are being asked to confirm the e-mail address " + email + ".\n\n"
            + "Click here to confirm it:\n" + baseUrl + "/verify_email?token=" + token + "\n");
  }

  private void writeMail(String kind, String to, String subject, String body) {
    File dir = new File(System.getProperty(MAIL_DIR_PROPERTY,
        new File(System.getProperty("java.io.tmpdir"), "parse-mail").getPath()));
    String name = String.format("%d-%03d-%s-%s.txt", System.currentTimeMillis(), ++mailCount, kind,
        to.replaceAll("[^A-Za-z0-9@._-]", "_"));
    try {
      Files.createDirectories(dir.toPath());
      Files.write(new File(dir, name).toPath(),
          ("To: " + to + "\nSubject: " + subject + "\n\n" + body).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The verification link: marks the user's email verified while it is still the mailed one. */
  private synchronized String verifyEmail(String token) {
    String[] target = verifyTokens.get(token);
    Map<String, Object> user = target == null ? null : table("_User").get(target[0]);
    if (user == null || !target[1].equals(user.get("email"))) {
      return null;
    }
    user.put("emailVerified", true);
    user.put("updatedAt", new Date());
    return "Your email " + target[1] + " has been verified.";
  }

  /** The reset link: a form for a new password, and the form's post that sets it. */
  private synchronized String resetPassword(String token, String newPassword) {
    String userId = resetTokens.get(token);
    if (userId == null || !table("_User").containsKey(userId)) {
      return null;
    }
    if (newPassword == null || newPassword.isEmpty()) {
      return "<form method=\"POST\"><input type=\"hidden\" name=\"token\" value=\"" + token + "\">"
          + "New password: <input type=\"password\" name=\"new_password\"><input type=\"submit\" value=\"Change\"></form>";
    }
    passwords.put(userId, newPassword);
    resetTokens.remove(token);
    return "Your password has been changed.";
  }

  // ---- HTTP ----

  private static Map<String, String> params(String encoded) {
    Map<String, String> params = new HashMap<>();
    if (encoded != null && !encoded.isEmpty()) {
      for (String pair : encoded.split("&")) {
        int eq = pair.indexOf('=');
        params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return params;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
    if ("POST".equals(exchange.getRequestMethod())) {
      try (InputStream in = exchange.getRequestBody()) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        params.putAll(params(body.toString(StandardCharsets.UTF_8)));
      }
    }
    byte[] body = null;
    String type = "text/html; charset=utf-8";
    if (path.startsWith("/files/")) {
      String name = path.substring("/files/".length());
      body = fileData(name);
      type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream");
    } else {
      String page = null;
      if (path.equals("/verify_email")) {
        page = verifyEmail(params.get("token"));
      } else if (path.equals("/reset_password")) {
        page = resetPassword(params.get("token"), params.get("new_password"));
      }
      if (page != null) {
        body = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
      }
    }
    int status = 200;
    if (body == null) {
      status = 404;
      type = "text/html; charset=utf-8";
      body = "<html><body>Not found, or the link is no longer valid.</body></html>".getBytes(StandardCharsets.UTF_8);
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
