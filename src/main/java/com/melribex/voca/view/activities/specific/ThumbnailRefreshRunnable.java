package com.melribex.voca.view.activities.specific;

class ThumbnailRefreshRunnable implements Runnable {
    final VocaDownloadTask self;

    ThumbnailRefreshRunnable(VocaDownloadTask self) {
        this.self = self;
    }

    @Override
    public void run() {
        // The outer self is the task; self.self is the MakeVocaActivity.
        self.self.showThumbnail(self.self.clip);
    }
}
