/*
 * Fragment that shows the categories loaded through Parse. onCreateView inflates the layout and
 * builds a CategoriesAdapter around a CategoriesQueryFactory. It adds a CategoriesLoadListener,
 * which reports errors and closes the loading dialog, sets the adapter on the list and starts the
 * first load. reload runs the query again. onResume only asks parseManager to fetch config, so
 * coming back to this screen does not query again.
 */
package com.melribex.voca.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.view.activities.BaseFragment;
import com.parse.ParseQueryAdapter;

public class CategoriesFragment extends BaseFragment implements Reloadable {

    /**
     * Adapter
     */
    private QueryAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        Application.parseManager.fetchConfig();
    }

    @Override
    public void reload() {
        adapter.loadObjects();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ParseQueryAdapter.QueryFactory<Category> factory = new CategoriesQueryFactory(this);

        if (view != null) {
            adapter = new CategoriesAdapter(this, view.getContext(), factory, "categories");
            ListView listView = (ListView) view.findViewById(R.id.categories_listview);

            // The listener is added before any load is started, so it sees the result of the first
            // query.
            adapter.addOnQueryLoadListener(new CategoriesLoadListener(this));
            listView.setAdapter(adapter);

            adapter.setAutoload(true);

        }

        // Starts the first query as soon as the view is set up.
        reload();

        return view;
    }

    /**
     * Left empty; the list changes only through reload.
     */
    @Override
    public void refresh() {

    }

}
