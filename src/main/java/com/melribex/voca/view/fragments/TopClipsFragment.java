/*
 * Fragment that shows the top clips loaded through Parse. onCreateView inflates the shared clips
 * layout and builds a TopClipsAdapter around a TopClipsQueryFactory. It adds a
 * TopClipsLoadListener for errors and the loading dialog, sets the adapter on the list and starts
 * the first load. onResume only fetches config, so returning to this screen keeps the clips it
 * already loaded until reload is called.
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

public class TopClipsFragment extends BaseFragment implements Reloadable {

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

        View view = inflater.inflate(R.layout.fragment_top, container, false);
        ParseQueryAdapter.QueryFactory<Clip> factory = new TopClipsQueryFactory(this);

        if (view != null) {
            adapter = new TopClipsAdapter(this, view.getContext(), factory, "top_clips");
            ListView listView = (ListView) view.findViewById(R.id.clips_listview);

            // The listener is added before the first load, so it sees that load's result.
            adapter.addOnQueryLoadListener(new TopClipsLoadListener(this));
            listView.setAdapter(adapter);

            adapter.setAutoload(true);

        }

        // Starts the first query once the view is set up.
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
