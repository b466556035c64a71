/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): ParseQueryAdapter, a ListAdapter over the
 * results of the queries its QueryFactory makes. Autoload is on by default, so registering a
 * data-set observer (ListView.setAdapter) loads the first page. Pages hold 25 objects; when more
 * exist, the last cell is getNextPageView, and tapping it loads the next page. Listeners hear
 * onLoading, then onLoaded with the page's objects or the error.
 */
package com.parse;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ParseQueryAdapter<T extends ParseObject> extends BaseAdapter {

  public interface QueryFactory<T extends ParseObject> {
    ParseQuery<T> create();
  }

  public interface OnQueryLoadListener<T extends ParseObject> {
    void onLoading();

    void onLoaded(List<T> objects, Exception e);
  }

  private static final int OBJECTS_PER_PAGE = 25;

  private final Context context;
  private final QueryFactory<T> queryFactory;
  private final List<T> objects = new ArrayList<>();
  private final List<OnQueryLoadListener<T>> listeners = new ArrayList<>();
  private boolean autoload = true;
  private boolean hasNextPage;
  private int currentPage;

  public ParseQueryAdapter(Context context, QueryFactory<T> queryFactory) {
    this.context = context;
    this.queryFactory = queryFactory;
  }

  public Context getContext() {
    return context;
  }

  public void setAutoload(boolean autoload) {
    this.autoload = autoload;
  }

  public void addOnQueryLoadListener(OnQueryLoadListener<T> listener) {
    listeners.add(listener);
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    super.registerDataSetObserver(observer);
    if (autoload) {
      loadObjects();
    }
  }

  /** Reloads from the first page. */
  public void loadObjects() {
    loadPage(0);
  }

  private void loadPage(final int page) {
    for (OnQueryLoadListener<T> listener : listeners) {
      listener.onLoading();
    }
    ParseQuery<T> query = queryFactory.create();
    // One more than a page, to learn whether a next page exists.
    query.setLimit(OBJECTS_PER_PAGE + 1);
    query.setSkip(page * OBJECTS_PER_PAGE);
    query.findInBackground(new FindCallback<T>() {
      @Override
      public void done(List<T> found, ParseException e) {
        List<T> pageObjects = found;
        if (e == null) {
          hasNextPage = found.size() > OBJECTS_PER_PAGE;
          pageObjects = new ArrayList<>(found.subList(0, Math.min(found.size(), OBJECTS_PER_PAGE)));
          if (page == 0) {
            objects.clear();
          }
          currentPage = page;
          objects.addAll(pageObjects);
          notifyDataSetChanged();
        }
        for (OnQueryLoadListener<T> listener : listeners) {
          listener.onLoaded(pageObjects, e);
        }
      }
    });
  }

  @Override
  public int getCount() {
    return objects.size() + (hasNextPage ? 1 : 0);
  }

  /** Null for the load-more cell. */
  @Override
  public T getItem(int position) {
    return position < objects.size() ? objects.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  /** 0 for an object's row, 1 for the load-more cell, so neither is recycled as the other. */
  @Override
  public int getItemViewType(int position) {
    return position == objects.size() ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == 1) {
      View view = getNextPageView(convertView, parent);
      view.setOnClickListener(v -> loadPage(currentPage + 1));
      return view;
    }
    return getItemView(getItem(position), convertView, parent);
  }

  /** A row showing the object's id; the app's adapters override it. */
  public View getItemView(T object, View v, ViewGroup parent) {
    TextView view = v instanceof TextView ? (TextView) v : new TextView(context);
    view.setText(object.getObjectId());
    return view;
  }

  /** A plain "Load more..." cell; adapters may override it. */
  public View getNextPageView(View v, ViewGroup parent) {
    TextView view = v instanceof TextView ? (TextView) v : new TextView(context);
    view.setText("Load more...");
    return view;
  }
}
