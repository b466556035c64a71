/*
 * Attaches the adapter that the task has just built to the fragment's list, on the UI thread.
 */
package com.melribex.voca.view.fragments;

class SetAdapterRunnable implements Runnable {
    final LoadClipsTask task;

    SetAdapterRunnable(LoadClipsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.listView.setAdapter(task.fragment.adapter);
    }
}
