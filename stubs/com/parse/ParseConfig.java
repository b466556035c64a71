/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseConfig, the backend's config parameters.
 * The in-process LocalBackend has none set, so every getBoolean reads false.
 */
package com.parse;

import java.util.HashMap;
import java.util.Map;

public class ParseConfig {

  /**
   * Kept in memory only, so a new process starts with an empty config, whereas the SDK keeps the
   * last fetched config on disk.
   */
  private static ParseConfig current = new ParseConfig(new HashMap<>());

  private final Map<String, Object> params;

  private ParseConfig(Map<String, Object> params) {
    this.params = params;
  }

  /** The last fetched config, or an empty one before the first fetch. */
  public static synchronized ParseConfig getCurrentConfig() {
    return current;
  }

  public static void getInBackground(final ConfigCallback callback) {
    LocalBackend.inBackground(() -> {
      ParseConfig config = new ParseConfig(LocalBackend.get().config());
      synchronized (ParseConfig.class) {
        current = config;
      }
      return config;
    }, callback == null ? null : callback::done);
  }

  public boolean getBoolean(String key) {
    Object value = params.get(key);
    return value instanceof Boolean && (Boolean) value;
  }
}
