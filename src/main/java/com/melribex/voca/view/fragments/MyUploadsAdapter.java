/*
 * Parse query adapter for the clips that VideoQueries.queryMyVideos returns. Each loaded
 * ParseObject is cast to Clip and bound into a row by ClipListItemFactory.bindClipItem, using the
 * fragment's current activity.
 */
package com.melribex.voca.view.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.view.ClipListItemFactory;
import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;

class MyUploadsAdapter extends QueryAdapter {
    /**
     * Read at bind time so each row uses the activity the fragment has at that moment.
     */
    final MyUploadsFragment fragment;

    MyUploadsAdapter(MyUploadsFragment fragment, Context context, ParseQueryAdapter.QueryFactory<Clip> factory,
            String cacheName) {
        super(context, factory, cacheName);
        this.fragment = fragment;
    }

    @Override
    public View getItemView(ParseObject object, View view, ViewGroup parent) {
        // The cast depends on the constructor accepting only a Clip query factory.
        return createView((Clip) object, view, parent);
    }

    /**
     * Create view for a clip item
     */
    public View createView(Clip clip, View view, ViewGroup parent) {
        // Get view of clip list item
        return ClipListItemFactory.bindClipItem(clip, view, fragment.getActivity());
    }
}
