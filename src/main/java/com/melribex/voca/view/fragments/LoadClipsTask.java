package com.melribex.voca.view.fragments;

import android.app.Activity;
import android.os.AsyncTask;

import com.melribex.voca.parse.VideoQueries;
import com.melribex.voca.parse.model.VideoFile;

import java.util.List;

class LoadClipsTask extends AsyncTask<Void, Void, Void> {
    final ClipListFragment fragment;

    LoadClipsTask(ClipListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        List<VideoFile> clips = VideoQueries.getLocalVideos();
        fragment.adapter = new ClipListAdapter(this, clips);
        fragment.adapter.notifyDataSetChanged();
        // Views may only change on the UI thread, so attaching the adapter is posted there. A
        // fragment whose screen was left meanwhile has no activity and no list to fill.
        Activity activity = fragment.getActivity();
        if (activity != null)
            activity.runOnUiThread(new SetAdapterRunnable(this));
        return null;
    }
}
