/*
 * Receives the callbacks of the second, encoding ffmpeg run and passes each to the UI thread.
 * Progress lines update the dialog. Failure shows the unsupported-format toast and logs ffmpeg's
 * output. Success closes the dialog and calls the caller's callback. duration, the probe's value
 * in milliseconds, is the divisor for progress.
 */
package com.melribex.voca.controller;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

class FfmpegProgressHandler extends ExecuteBinaryResponseHandler {
    final FfmpegEncodeHandler encodeHandler;
    final float duration;

    FfmpegProgressHandler(FfmpegEncodeHandler encodeHandler, float duration) {
        super();
        this.encodeHandler = encodeHandler;
        this.duration = duration;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(final String output) {
        encodeHandler.task.activity.runOnUiThread(new ProgressUpdateRunnable(this, output));
    }

    @Override
    public void onFailure(String message) {
        encodeHandler.task.activity.runOnUiThread(new ProcessFailedRunnable(this));
        Log.e("VocaController", message);
    }

    @Override
    public void onSuccess(String message) {
        encodeHandler.task.activity.runOnUiThread(new ProcessDoneRunnable(this));
    }

    @Override
    public void onFinish() {
    }
}
