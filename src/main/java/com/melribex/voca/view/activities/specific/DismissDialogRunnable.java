package com.melribex.voca.view.activities.specific;

class DismissDialogRunnable implements Runnable {
    final VocaDownloadTask self;

    DismissDialogRunnable(VocaDownloadTask self) {
        this.self = self;
    }

    @Override
    public void run() {
        // Dismisses the download dialog whether the download succeeded, failed or returned an HTTP
        // error.
        self.progressDialog.dismiss();
    }
}
