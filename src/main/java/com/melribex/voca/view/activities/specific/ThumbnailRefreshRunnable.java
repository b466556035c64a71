/*
 * Posted to the UI thread after a complete download to show the clip's thumbnail on
 * MakeVocaActivity.
 */
package com.melribex.voca.view.activities.specific;

class ThumbnailRefreshRunnable implements Runnable {
    final VocaDownloadTask task;

    ThumbnailRefreshRunnable(VocaDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showThumbnail(task.activity.clip);
    }
}
