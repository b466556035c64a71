/*
 * Receives the callbacks from FFmpeg.loadBinary and records the outcome in the static
 * Application.ffmpegSupported flag: true on success, false on failure. Start and finish do
 * nothing.
 */
package com.melribex.voca;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

class BinaryLoadHandler extends LoadBinaryResponseHandler {
    final Application application;

    BinaryLoadHandler(Application application) {
        this.application = application;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure() {
        Application.ffmpegSupported = false;
    }

    @Override
    public void onSuccess() {
        Application.ffmpegSupported = true;
    }

    @Override
    public void onFinish() {
    }
}
