/*
 * Gives the top-clips adapter its query through create. The stored fragment is kept but never
 * read.
 */
package com.melribex.voca.view.fragments;

import com.melribex.voca.parse.VideoQueries;
import com.melribex.voca.parse.model.Clip;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

/**
 * Create base query
 */
class TopClipsQueryFactory implements ParseQueryAdapter.QueryFactory<Clip> {
    /**
     * Not used by create; the query does not depend on the fragment's state.
     */
    final TopClipsFragment fragment;

    TopClipsQueryFactory(TopClipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseQuery<Clip> create() {
        // Every load gets a new query from VideoQueries.queryTopClips.
        return VideoQueries.queryTopClips();
    }
}
