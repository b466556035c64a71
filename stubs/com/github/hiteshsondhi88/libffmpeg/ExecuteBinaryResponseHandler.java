// Stand-in for libffmpeg 0.2.x (com.github.hiteshsondhi88.libffmpeg): the callbacks of
// FFmpeg.execute, all called on the main thread. Subclasses override the ones they need.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    /** One line of ffmpeg's output (stdout and stderr together). */
    public void onProgress(String message) {
    }

    /** The whole output, after ffmpeg exited with 0. */
    public void onSuccess(String message) {
    }

    /** The whole output, after ffmpeg exited with another code or could not be run. */
    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
