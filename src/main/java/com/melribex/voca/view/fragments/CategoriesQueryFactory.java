/*
 * Gives the categories adapter its query. The adapter calls create on each load, and create
 * returns VideoQueries.queryCategories without reading the stored fragment.
 */
package com.melribex.voca.view.fragments;

import com.melribex.voca.parse.VideoQueries;
import com.melribex.voca.parse.model.Category;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

/**
 * Create base query
 */
class CategoriesQueryFactory implements ParseQueryAdapter.QueryFactory<Category> {
    final CategoriesFragment fragment;

    CategoriesQueryFactory(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseQuery<Category> create() {
        return VideoQueries.queryCategories();
    }
}
