/*
 * Closes the video task's progress dialog when FfmpegEncodeHandler posts it to the UI thread.
 */
package com.melribex.voca.controller;

class DismissDialogRunnable implements Runnable {
    final FfmpegEncodeHandler parent;

    DismissDialogRunnable(FfmpegEncodeHandler parent) {
        this.parent = parent;
    }

    public void run() {
        parent.task.dialog.dismiss();
    }
}
