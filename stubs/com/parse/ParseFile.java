/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseFile. saveInBackground stores the bytes
 * in the in-process LocalBackend; getUrl() is then http://127.0.0.1:<port>/files/<name> on its
 * local HTTP server, and getData() reads the bytes back synchronously.
 */
package com.parse;

public class ParseFile {

  private String name;
  private String url;
  private byte[] data;

  public ParseFile(byte[] data) {
    this("file", data);
  }

  public ParseFile(String name, byte[] data) {
    this.name = name;
    this.data = data;
  }

  private ParseFile(String name, String url) {
    this.name = name;
    this.url = url;
  }

  /** A copy holding only the saved name and url, as stored in an object's field. */
  synchronized ParseFile reference() {
    return new ParseFile(name, url);
  }

  public synchronized String getUrl() {
    return url;
  }

  public synchronized byte[] getData() throws ParseException {
    // Bytes are read from the in-process backend by file name, not downloaded from the url as the
    // SDK does.
    if (data == null) {
      data = url == null ? null : LocalBackend.get().fileData(name);
      if (data == null) {
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "file not found: " + name);
      }
    }
    return data;
  }

  synchronized void saveNow() {
    if (url == null) {
      LocalBackend backend = LocalBackend.get();
      name = backend.saveFile(name, data);
      url = backend.fileUrl(name);
    }
  }

  public void saveInBackground(final SaveCallback callback) {
    LocalBackend.inBackground(() -> {
      saveNow();
      return null;
    }, callback == null ? null : (r, e) -> callback.done(e));
  }
}
