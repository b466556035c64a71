/*
 * Fragment that lists the clips VideoQueries.queryMyVideos returns. onCreateView builds a
 * MyUploadsAdapter around a MyUploadsQueryFactory, adds a MyUploadsLoadListener, sets the adapter
 * on the list and starts a load. Unlike the top-clips and categories screens, onResume also calls
 * reload. The list is therefore queried again on every return, and a newly shown fragment runs one
 * load from onCreateView and another from onResume.
 */
package com.melribex.voca.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.view.activities.BaseFragment;
import com.parse.ParseQueryAdapter;

public class MyUploadsFragment extends BaseFragment implements Reloadable {

    /**
     * Adapter
     */
    private QueryAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Runs the query again before fetching config, so each resume shows fresh uploads.
        reload();
        Application.parseManager.fetchConfig();
    }

    @Override
    public void reload() {
        adapter.loadObjects();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_top, container, false);
        ParseQueryAdapter.QueryFactory<Clip> factory = new MyUploadsQueryFactory(this);

        if (view != null) {
            adapter = new MyUploadsAdapter(this, view.getContext(), factory, "my_uploads");
            ListView listView = (ListView) view.findViewById(R.id.clips_listview);

            // Added before the first load, so the listener sees its result.
            adapter.addOnQueryLoadListener(new MyUploadsLoadListener(this));
            listView.setAdapter(adapter);

            adapter.setAutoload(true);

        }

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
