/*
 * Fragment that lists locally stored videos. Both onCreateView and onResume call reload, which
 * starts a new LoadClipsTask. That task builds a ClipListAdapter into the adapter field and posts
 * a SetAdapterRunnable, which attaches it to listView on the UI thread.
 */
package com.melribex.voca.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.view.activities.BaseFragment;

public class ClipListFragment extends BaseFragment implements Reloadable {

    /**
     * Package-visible so LoadClipsTask can replace adapter and SetAdapterRunnable can read both
     * fields.
     */
    ListView listView;
    BaseAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        Application.parseManager.fetchConfig();
        reload();
    }

    @Override
    public void reload() {
        LoadClipsTask task = new LoadClipsTask(this);
        task.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top, container, false);
        // listView is set only when inflation returns a view, and SetAdapterRunnable later reads
        // it.
        if (view != null) {
            listView = (ListView) view.findViewById(R.id.clips_listview);
            reload();
        }
        return view;
    }

    @Override
    public void refresh() {

    }

}
