package com.melribex.voca.view.activities.specific;

import com.melribex.voca.Application;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;

class RecordingFinishedRunnable implements Runnable {
    final MakeVocaActivity self;
    final String path;

    RecordingFinishedRunnable(MakeVocaActivity self, String path) {
        this.self = self;
        this.path = path;
    }

    @Override
    public void run() {
        // Saves the clip, then opens the preview screen for the merged file name.
        Application.appController.incrementLikes(self.clip);
        LoadingDialog.dismiss(self.self);

        UiHelper.openPreview(self.self, path);
    }
}
