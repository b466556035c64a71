/*
 * Dismisses the download task's progress dialog when run; the task posts it to the UI thread when
 * it finishes.
 */
package com.melribex.voca.view.activities.specific;

class DismissDialogRunnable implements Runnable {
    final VocaDownloadTask task;

    DismissDialogRunnable(VocaDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog.dismiss();
    }
}
