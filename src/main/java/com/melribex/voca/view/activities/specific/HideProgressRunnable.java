package com.melribex.voca.view.activities.specific;

import com.melribex.voca.view.dialog.LoadingDialog;

class HideProgressRunnable implements Runnable {
    final MakeVocaActivity self;

    HideProgressRunnable(MakeVocaActivity self) {
        this.self = self;
    }

    @Override
    public void run() {
        // Shows the loading dialog on the activity while the merge runs; RecordingFinishedRunnable
        // dismisses it.
        LoadingDialog.show(self.self);
    }
}
