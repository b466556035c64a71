/*
 * Wraps another query factory so each query it creates gets the network-then-cache policy before
 * it is returned; QueryAdapter puts this around the factory it is given.
 */
package com.melribex.voca.parse.util;

import android.content.Context;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter.QueryFactory;

class CachingQueryFactory implements QueryFactory {
  final String label;
  final QueryFactory delegate;
  final Context context;

  CachingQueryFactory(QueryFactory queryFactory, String label, Context context) {
    this.delegate = queryFactory;
    this.label = label;
    this.context = context;
  }

  @Override public ParseQuery create() {
    // The delegate builds the query itself; only its cache policy is set here.
    ParseQuery query = delegate.create();
    if(label != null) {
    }
    query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
    return query;
  }
}
