/*
 * Posted from the merge's worker thread to show a failure on the UI thread. It then runs the
 * activity's back handling, which leaves the screen when nothing is playing or armed.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.errors.ErrorHandler;

class ShowErrorRunnable implements Runnable {
    final MakeVocaActivity activity;
    final Exception e;

    ShowErrorRunnable(MakeVocaActivity activity, Exception e) {
        this.activity = activity;
        this.e = e;
    }

    @Override
    public void run() {
        ErrorHandler.showError(activity, e);
        activity.onBackPressed();
    }
}
