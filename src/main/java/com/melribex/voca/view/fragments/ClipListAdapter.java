/*
 * Plain list adapter over the VideoFile list that LoadClipsTask loads. Each row is bound by
 * ClipListItemFactory using the task's fragment activity as a MainActivity. A failure while
 * binding a row is reported through ErrorHandler.
 */
package com.melribex.voca.view.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.view.ClipListItemFactory;
import com.melribex.voca.view.activities.specific.MainActivity;

import java.util.List;

class ClipListAdapter extends BaseAdapter {
    final LoadClipsTask task;
    final List clips;
    private List<VideoFile> items;

    ClipListAdapter(LoadClipsTask task, List clips) {
        this.task = task;
        this.clips = clips;
        // items and clips point to the same list, so the adapter shows that list just as the task
        // handed it over.
        this.items = clips;
    }

    @Override
    public Object getItem(int index) {
        // Uses getClip, so item lookup and row binding read the same list by the same index.
        return getClip(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public VideoFile getClip(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Every row reports the id 0, so row ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        try {
            return ClipListItemFactory.bindVocaItem(getClip(index), view,
                    (MainActivity) task.fragment.getActivity());
        } catch (Exception e) {
            // A binding error is reported against the fragment and is not passed on to the list
            // view.
            ErrorHandler.reportError(task.fragment, e);
            return null;
        }
    }
}
