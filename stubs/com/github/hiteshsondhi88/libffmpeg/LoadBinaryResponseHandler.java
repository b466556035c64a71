// Stand-in for libffmpeg 0.2.x (com.github.hiteshsondhi88.libffmpeg): the callbacks of
// FFmpeg.loadBinary, all called on the main thread. Subclasses override the ones they need.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
