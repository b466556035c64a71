/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseQuery. Its constraints, order, limit and
 * skip run against the in-process LocalBackend's store; results are instances of the subclass
 * registered for the class name, with included pointers filled in. Without setLimit a query
 * returns at most 100 objects, as on Parse.
 */
package com.parse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class ParseQuery<T extends ParseObject> {

  public enum CachePolicy {
    IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK, NETWORK_ELSE_CACHE, CACHE_THEN_NETWORK
  }

  private final String className;
  private final Map<String, Predicate<Map<String, Object>>> where = new LinkedHashMap<>();
  private final Set<String> includes = new HashSet<>();
  private final List<String> order = new ArrayList<>();
  private int limit = 100;
  private int skip;
  private CachePolicy cachePolicy = CachePolicy.IGNORE_CACHE;

  public ParseQuery(Class<T> subclass) {
    this(ParseObject.classNameOf(subclass));
  }

  public ParseQuery(String className) {
    this.className = className;
  }

  public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> subclass) {
    return new ParseQuery<T>(subclass);
  }

  public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
    return new ParseQuery<T>(className);
  }

  /** Fills in the pointer at key (a dotted path also fills in every pointer on the way). */
  public ParseQuery<T> include(String key) {
    for (int dot = key.indexOf('.'); dot > 0; dot = key.indexOf('.', dot + 1)) {
      includes.add(key.substring(0, dot));
    }
    includes.add(key);
    return this;
  }

  /** Objects compare as pointers, by class name and objectId. */
  public ParseQuery<T> whereEqualTo(final String key, Object value) {
    final Object stored = ParseObject.encode(value);
    where.put(key, row -> Objects.equals(row.get(key), stored));
    return this;
  }

  public ParseQuery<T> whereExists(final String key) {
    where.put(key + " exists", row -> row.containsKey(key));
    return this;
  }

  public ParseQuery<T> whereMatches(final String key, String regex) {
    final Pattern pattern = Pattern.compile(regex);
    where.put(key + " matches", row -> row.get(key) instanceof String && pattern.matcher((String) row.get(key)).find());
    return this;
  }

  public ParseQuery<T> orderByAscending(String key) {
    order.clear();
    order.add(key);
    return this;
  }

  public ParseQuery<T> orderByDescending(String key) {
    order.clear();
    order.add("-" + key);
    return this;
  }

  public ParseQuery<T> addAscendingOrder(String key) {
    order.add(key);
    return this;
  }

  public ParseQuery<T> setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  public ParseQuery<T> setSkip(int skip) {
    this.skip = skip;
    return this;
  }

  /** Kept only: the in-process backend is always reachable, so no policy falls back to a cache. */
  public void setCachePolicy(CachePolicy policy) {
    this.cachePolicy = policy;
  }

  private static int compare(Object a, Object b) {
    if (a == null || b == null) {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    if (a instanceof Number && b instanceof Number) {
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
    if (a instanceof Comparable && a.getClass() == b.getClass()) {
      @SuppressWarnings("unchecked") Comparable<Object> c = (Comparable<Object>) a;
      return c.compareTo(b);
    }
    return 0;
  }

  /** Runs the query as it stands now; the returned work can run later on the worker thread. */
  LocalBackend.Work<List<T>> snapshot(Predicate<Map<String, Object>> extra, final int skip, final int limit) {
    final List<Predicate<Map<String, Object>>> constraints = new ArrayList<>(where.values());
    if (extra != null) {
      constraints.add(extra);
    }
    final Set<String> included = new HashSet<>(includes);
    final List<String> keys = new ArrayList<>(order);
    final Comparator<Map<String, Object>> comparator = (a, b) -> {
      for (String key : keys) {
        boolean descending = key.startsWith("-");
        String field = descending ? key.substring(1) : key;
        int c = compare(a.get(field), b.get(field));
        if (c != 0) {
          return descending ? -c : c;
        }
      }
      return 0;
    };
    return () -> {
      List<T> results = new ArrayList<>();
      for (Map<String, Object> row : LocalBackend.get().find(className, constraints, comparator, skip, limit)) {
        @SuppressWarnings("unchecked") T object = (T) ParseObject.create(className);
        object.merge(row, included, "");
        results.add(object);
      }
      return results;
    };
  }

  public void findInBackground(final FindCallback<T> callback) {
    LocalBackend.inBackground(snapshot(null, skip, limit), callback::done);
  }

  public void getInBackground(final String objectId, final GetCallback<T> callback) {
    final LocalBackend.Work<List<T>> work = snapshot(row -> Objects.equals(objectId, row.get("objectId")), 0, 1);
    LocalBackend.inBackground(() -> {
      List<T> found = work.run();
      if (found.isEmpty()) {
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
      }
      return found.get(0);
    }, callback::done);
  }
}
