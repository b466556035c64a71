/*
 * Runs on the UI thread after a failed encode, closing the progress dialog and showing the
 * unsupported-format toast.
 */
package com.melribex.voca.controller;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;

class ProcessFailedRunnable implements Runnable {
    final FfmpegProgressHandler parent;

    ProcessFailedRunnable(FfmpegProgressHandler parent) {
        this.parent = parent;
    }

    public void run() {
        parent.encodeHandler.task.dialog.dismiss();
        UiHelper.showToastRes(R.string.format_isnt_supported);
    }
}
