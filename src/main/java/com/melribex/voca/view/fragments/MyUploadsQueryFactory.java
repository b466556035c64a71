/*
 * Gives the uploads adapter its query. create returns VideoQueries.queryMyVideos on each load and
 * does not read the stored fragment.
 */
package com.melribex.voca.view.fragments;

import com.melribex.voca.parse.VideoQueries;
import com.melribex.voca.parse.model.Clip;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

/**
 * Create base query
 */
class MyUploadsQueryFactory implements ParseQueryAdapter.QueryFactory<Clip> {
    final MyUploadsFragment fragment;

    MyUploadsQueryFactory(MyUploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseQuery<Clip> create() {
        return VideoQueries.queryMyVideos();
    }
}
