/*
 * Builds queries, by class name or by registered subclass, that ask the network first and fall
 * back to the local cache when the network request fails. The model classes' query() methods get
 * their queries here.
 */
package com.melribex.voca.parse.util;

import com.parse.ParseQuery;

public class CachedQuery extends ParseQuery {
  public CachedQuery(Class subclass) {
    super(subclass);
  }

  public CachedQuery(String className) {
    super(className);
  }

  public static ParseQuery createCachedQuery(String className) {
    ParseQuery query = ParseQuery.getQuery(className);
    applyCachePolicy(query);
    return query;
  }

  public static ParseQuery createCachedQuery(Class subClass) {
    ParseQuery query = ParseQuery.getQuery(subClass);
    applyCachePolicy(query);
    return query;
  }

  private static void applyCachePolicy(ParseQuery query){
    query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
  }
}
