/*
 * Runs on the UI thread after a successful merge. It calls incrementLikes on the recorded clip
 * through the app controller, dismisses the loading dialog and opens the preview for the output
 * file name.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.Application;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;

class RecordingFinishedRunnable implements Runnable {
    final MakeVocaActivity activity;
    final String path;

    RecordingFinishedRunnable(MakeVocaActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        Application.appController.incrementLikes(activity.clip);
        LoadingDialog.dismiss(activity);

        UiHelper.openPreview(activity, path);
    }
}
