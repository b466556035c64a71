/*
 * Parse query adapter for the categories list. Each loaded ParseObject is cast to Category and
 * bound into a row by ClipListItemFactory. The fragment's current activity is passed in as a
 * MainActivity.
 */
package com.melribex.voca.view.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.view.ClipListItemFactory;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;

class CategoriesAdapter extends QueryAdapter {
    /**
     * Read at bind time so each row gets the fragment's activity as it is then, not as it was when
     * the adapter was built.
     */
    final CategoriesFragment fragment;

    CategoriesAdapter(CategoriesFragment fragment, Context context, ParseQueryAdapter.QueryFactory<Category> factory,
            String cacheName) {
        super(context, factory, cacheName);
        this.fragment = fragment;
    }

    @Override
    public View getItemView(ParseObject object, View view, ViewGroup parent) {
        // The cast holds because the constructor only accepts a Category query factory; the
        // recycled view is passed on for reuse.
        return createView((Category) object, view, parent);
    }

    /**
     * Create view for a category item
     */
    public View createView(Category category, View view, ViewGroup parent) {
        // Get view of category list item
        return ClipListItemFactory.bindCategoryItem(category, view, (MainActivity) fragment.getActivity(), null);
    }
}
