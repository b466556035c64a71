/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseObject. Keeps the object's fields locally
 * with the changes not yet saved; save sends those changes to the in-process LocalBackend, which
 * gives objectId, createdAt and updatedAt and keeps its own copy. Objects made from stored data are
 * instances of the subclass registered for their class name (registerSubclass, @ParseClassName).
 */
package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ParseObject {

  private static final Map<String, Class<? extends ParseObject>> subclasses = new HashMap<>();

  final String className;
  private String objectId;
  private Date createdAt;
  private Date updatedAt;
  private final Map<String, Object> data = new HashMap<>();
  /** Changes not yet saved: a value to set, LocalBackend.DELETE or a LocalBackend.Increment. */
  final Map<String, Object> ops = new HashMap<>();

  protected ParseObject() {
    this.className = classNameOf(getClass());
  }

  public ParseObject(String className) {
    // No check here; the SDK throws IllegalArgumentException when a subclass is registered for
    // className and a plain ParseObject is made for it.
    this.className = className;
  }

  static String classNameOf(Class<?> type) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      ParseClassName name = c.getAnnotation(ParseClassName.class);
      if (name != null) {
        return name.value();
      }
    }
    return null;
  }

  public static void registerSubclass(Class<? extends ParseObject> subclass) {
    synchronized (subclasses) {
      // A class without @ParseClassName is stored under a null name here; the SDK refuses it with
      // IllegalArgumentException.
      subclasses.put(classNameOf(subclass), subclass);
    }
  }

  /** A new, empty instance of the class registered for className. */
  static ParseObject create(String className) {
    Class<? extends ParseObject> subclass;
    synchronized (subclasses) {
      subclass = subclasses.get(className);
    }
    if (subclass != null) {
      try {
        return subclass.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create " + subclass, e);
      }
    }
    if ("_User".equals(className)) {
      return new ParseUser();
    }
    if ("_Installation".equals(className)) {
      return new ParseInstallation();
    }
    return new ParseObject(className);
  }

  /** The same object as an instance of the subclass registered since it was made. */
  @SuppressWarnings("unchecked")
  static <T extends ParseObject> T asRegistered(T object) {
    Class<? extends ParseObject> subclass;
    synchronized (subclasses) {
      subclass = subclasses.get(object.className);
    }
    if (subclass == null || subclass.isInstance(object)) {
      return object;
    }
    ParseObject copy = create(object.className);
    ParseObject from = object;
    synchronized (from) {
      copy.objectId = from.objectId;
      copy.createdAt = from.createdAt;
      copy.updatedAt = from.updatedAt;
      copy.data.putAll(from.data);
      copy.ops.putAll(from.ops);
    }
    return (T) copy;
  }

  // ---- fields ----

  public synchronized void put(String key, Object value) {
    // No checks here: a null value is stored, whereas the SDK rejects it with
    // IllegalArgumentException.
    data.put(key, value);
    ops.put(key, value);
  }

  public synchronized void remove(String key) {
    data.remove(key);
    ops.put(key, LocalBackend.DELETE);
  }

  public synchronized void increment(String key) {
    Object old = data.get(key);
    // Counts as an int here, so a long or double value is truncated, whereas the SDK adds in the
    // number's own type.
    data.put(key, (old instanceof Number ? ((Number) old).intValue() : 0) + 1);
    Object op = ops.get(key);
    if (op == null) {
      ops.put(key, new LocalBackend.Increment(1));
    } else if (op instanceof LocalBackend.Increment) {
      ops.put(key, new LocalBackend.Increment(((LocalBackend.Increment) op).amount + 1));
    } else {
      ops.put(key, data.get(key));
    }
  }

  public synchronized Object get(String key) {
    // A field of a bare pointer (neither fetched nor included) reads as null here, whereas the SDK
    // throws IllegalStateException for it.
    return data.get(key);
  }

  public String getString(String key) {
    Object value = get(key);
    return value instanceof String ? (String) value : null;
  }

  public int getInt(String key) {
    Object value = get(key);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public boolean getBoolean(String key) {
    Object value = get(key);
    return value instanceof Boolean && (Boolean) value;
  }

  public ParseFile getParseFile(String key) {
    Object value = get(key);
    return value instanceof ParseFile ? (ParseFile) value : null;
  }

  public ParseUser getParseUser(String key) {
    Object value = get(key);
    return value instanceof ParseUser ? (ParseUser) value : null;
  }

  public ParseObject getParseObject(String key) {
    Object value = get(key);
    return value instanceof ParseObject ? (ParseObject) value : null;
  }

  public synchronized String getObjectId() {
    return objectId;
  }

  public synchronized Date getCreatedAt() {
    return createdAt;
  }

  public synchronized Date getUpdatedAt() {
    return updatedAt;
  }

  // ---- saving, fetching, deleting ----

  public void save() throws ParseException {
    saveNow(false);
  }

  public void saveInBackground() {
    saveInBackground(null);
  }

  public void saveInBackground(final SaveCallback callback) {
    LocalBackend.inBackground(() -> {
      saveNow(false);
      return null;
    }, callback == null ? null : (r, e) -> callback.done(e));
  }

  /** Sends the unsaved changes (saving unsaved files and objects they point at first). */
  void saveNow(boolean signUp) throws ParseException {
    Map<String, Object> sent;
    String id;
    synchronized (this) {
      sent = new HashMap<>(ops);
      ops.clear();
      id = objectId;
    }
    try {
      Map<String, Object> wire = new HashMap<>();
      for (Map.Entry<String, Object> op : sent.entrySet()) {
        saveChildren(op.getValue());
        wire.put(op.getKey(), encode(op.getValue()));
      }
      LocalBackend backend = LocalBackend.get();
      merge(signUp ? backend.signUp(wire) : backend.save(className, id, wire), Collections.emptySet(), "");
    } catch (ParseException | RuntimeException e) {
      synchronized (this) {
        for (Map.Entry<String, Object> op : sent.entrySet()) {
          ops.putIfAbsent(op.getKey(), op.getValue());
        }
      }
      throw e;
    }
  }

  public <T extends ParseObject> void fetchInBackground(final GetCallback<T> callback) {
    LocalBackend.inBackground(() -> {
      merge(LocalBackend.get().fetch(className, getObjectId()), Collections.emptySet(), "");
      @SuppressWarnings("unchecked") T self = (T) this;
      return self;
    }, callback == null ? null : callback::done);
  }

  public void deleteInBackground(final DeleteCallback callback) {
    LocalBackend.inBackground(() -> {
      LocalBackend.get().delete(className, getObjectId());
      return null;
    }, callback == null ? null : (r, e) -> callback.done(e));
  }

  /** No offline queue here: the backend is always reachable, so this deletes at once. */
  public void deleteEventually(DeleteCallback callback) {
    deleteInBackground(callback);
  }

  // ---- stored form ----

  private static void saveChildren(Object value) throws ParseException {
    if (value instanceof ParseObject && ((ParseObject) value).getObjectId() == null) {
      ((ParseObject) value).save();
    } else if (value instanceof ParseFile) {
      ((ParseFile) value).saveNow();
    } else if (value instanceof List) {
      for (Object item : (List<?>) value) {
        saveChildren(item);
      }
    }
  }

  /** The stored form of a client value: objects become pointers, files their saved reference. */
  static Object encode(Object value) {
    if (value instanceof ParseObject) {
      return new LocalBackend.Pointer(((ParseObject) value).className, ((ParseObject) value).getObjectId());
    }
    if (value instanceof ParseFile) {
      return ((ParseFile) value).reference();
    }
    if (value instanceof List) {
      List<Object> list = new ArrayList<>();
      for (Object item : (List<?>) value) {
        list.add(encode(item));
      }
      return list;
    }
    return value;
  }

  /** The client form of a stored value; pointers on an included path are filled in. */
  static Object decode(Object value, Set<String> includes, String path) {
    if (value instanceof LocalBackend.Pointer) {
      LocalBackend.Pointer pointer = (LocalBackend.Pointer) value;
      ParseObject object = create(pointer.className);
      object.objectId = pointer.objectId;
      if (includes.contains(path)) {
        try {
          object.merge(LocalBackend.get().fetch(pointer.className, pointer.objectId), includes, path);
        } catch (ParseException e) {
          // A pointer to a deleted object stays a bare pointer.
        }
      }
      return object;
    }
    if (value instanceof ParseFile) {
      return ((ParseFile) value).reference();
    }
    if (value instanceof List) {
      List<Object> list = new ArrayList<>();
      for (Object item : (List<?>) value) {
        list.add(decode(item, includes, path));
      }
      return list;
    }
    if (value instanceof Date) {
      return new Date(((Date) value).getTime());
    }
    return value;
  }

  /**
   * Takes the stored fields, keeping changes made since the save began and keeping the local
   * instance of a pointed-at object that is still the same object.
   */
  synchronized void merge(Map<String, Object> row, Set<String> includes, String prefix) {
    objectId = (String) row.get("objectId");
    createdAt = (Date) decode(row.get("createdAt"), includes, "");
    updatedAt = (Date) decode(row.get("updatedAt"), includes, "");
    Map<String, Object> old = new HashMap<>(data);
    data.clear();
    for (Map.Entry<String, Object> field : row.entrySet()) {
      String key = field.getKey();
      if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) {
        continue;
      }
      String path = prefix.isEmpty() ? key : prefix + "." + key;
      Object value = field.getValue();
      Object local = old.get(key);
      if (value instanceof LocalBackend.Pointer && local instanceof ParseObject && !includes.contains(path)
          && Objects.equals(((LocalBackend.Pointer) value).objectId, ((ParseObject) local).getObjectId())) {
        data.put(key, local);
      } else {
        data.put(key, decode(value, includes, path));
      }
    }
    for (String key : ops.keySet()) {
      if (old.containsKey(key)) {
        data.put(key, old.get(key));
      } else {
        data.remove(key);
      }
    }
  }
}
