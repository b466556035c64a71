/*
 * Turns one ffmpeg progress line into a percentage on the dialog and switches the dialog from
 * indeterminate to a 0 to 100 bar.
 */
package com.melribex.voca.controller;

class ProgressUpdateRunnable implements Runnable {
    final FfmpegProgressHandler parent;
    final String output;

    ProgressUpdateRunnable(FfmpegProgressHandler parent, String output) {
        this.parent = parent;
        this.output = output;
    }

    public void run() {
        // For example, time 00:00:15.00 (15000 ms) of a 60000 ms duration gives 25.
        int progress = Math.round((parent.encodeHandler.task.controller.parseProgressTime(output) / parent.duration) * 100);
        parent.encodeHandler.task.dialog.setIndeterminate(false);
        parent.encodeHandler.task.dialog.setMax(100);
        parent.encodeHandler.task.dialog.setProgress(progress);
    }
}
