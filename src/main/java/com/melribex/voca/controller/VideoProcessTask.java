/*
 * Starts video processing off the UI thread. It copies the chosen video to the temporary input
 * file, clears any earlier processed output and runs ffmpeg with only an input;
 * FfmpegEncodeHandler parses the resulting output to start the real encode. The handlers reach the
 * controller, activity, dialog and callback through their reference to this task, so these fields
 * are shared by the whole chain.
 */
package com.melribex.voca.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ResultCallback;

class VideoProcessTask extends AsyncTask<Void, Void, Void> {
    final ClipController controller;
    final String inputPath;
    final Activity activity;
    final ProgressDialog dialog;
    final ResultCallback callback;

    VideoProcessTask(ClipController controller, String videoPath, Activity activity, final ProgressDialog dialog, ResultCallback callback) {
        super();
        this.controller = controller;
        this.inputPath = videoPath;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    protected Void encodeVideo(Void... params) {
        try {
            // Working on a copy under a fixed name means the later steps read
            // TEMP_INPUT_VIDEO_FILE rather than the caller's path.
            FileUtils.copyFile(inputPath, ClipController.TEMP_INPUT_VIDEO_FILE, true);
            String videoPath = FileUtils.getFilePath(ClipController.TEMP_INPUT_VIDEO_FILE);
            // Removing the previous result first keeps a leftover from an earlier run from being
            // taken for this run's output.
            FileUtils.deleteFile(ClipController.TEMP_PROCESSED_VIDEO_FILE);
            final String command = String.format(" -i %s", videoPath);
            // Any exception here, including a failed copy or ffmpeg already running, goes to the
            // catch below.
            Application.ffmpeg.execute(command, new FfmpegEncodeHandler(this, videoPath));
        } catch (Exception ex) {
            // This runs on the worker thread, so the dialog and the toast go to the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    dialog.dismiss();
                    UiHelper.showToastRes(R.string.format_isnt_supported);
                }
            });
            Log.e("VocaController", ex.getMessage(), ex);
        }
        // The task always returns null; results reach the caller only through the handlers and the
        // ResultCallback.
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return encodeVideo(params);
    }
}
