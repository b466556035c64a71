/*
 * Runs on the UI thread after a successful encode: it closes the dialog and calls the result
 * callback with null. Exceptions are printed, not rethrown.
 */
package com.melribex.voca.controller;

class ProcessDoneRunnable implements Runnable {
    final FfmpegProgressHandler parent;

    ProcessDoneRunnable(FfmpegProgressHandler parent) {
        this.parent = parent;
    }

    public void run() {
        try {
            parent.encodeHandler.task.dialog.dismiss();
            parent.encodeHandler.task.callback.onResult(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
