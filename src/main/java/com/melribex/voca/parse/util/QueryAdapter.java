/*
 * A list adapter that loads pages of query results, with each query from the caller's factory set
 * to the network-then-cache policy. It registers itself as its own load listener and keeps a label
 * the caller can read back.
 */
package com.melribex.voca.parse.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.voca.R;
import com.parse.ParseQueryAdapter;

import java.util.List;

public class QueryAdapter extends ParseQueryAdapter implements ParseQueryAdapter.OnQueryLoadListener {
  private String label;

  public QueryAdapter(Context context, QueryFactory queryFactory, String label) {
    super(context, new CachingQueryFactory(queryFactory, label, context));
    this.label = label;
    addOnQueryLoadListener(this);
  }

  @Override
  public void onLoading() {

  }

  @Override
  public void onLoaded(List list, Exception e) {

  }

  public String getLabel() {
    return label;
  }


  @Override
  public View getNextPageView(View view, ViewGroup viewGroup) {
    // Reuses the given view when there is one, otherwise inflates the load-more layout shown as
    // the row that requests the next page.
    return (view != null) ? view : View.inflate(getContext(), R.layout.view_load_more, null);
  }
}
