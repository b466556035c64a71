/*
 * Holds only the MakeVocaActivity it was built with, and shows LoadingDialog over that activity
 * each time run is called.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.dialog.LoadingDialog;

class ShowProgressRunnable implements Runnable {
    final MakeVocaActivity activity;

    ShowProgressRunnable(MakeVocaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the loading dialog on the activity while the merge runs; RecordingFinishedRunnable
        // dismisses it.
        LoadingDialog.show(activity);
    }
}
