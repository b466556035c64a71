package com.melribex.voca.controller;

import android.graphics.Bitmap;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.BitmapUtils;
import com.melribex.voca.util.FileUtils;

/**
 * Receives the output of the probing run (which ends in failure since no output file is given)
 * and starts the actual encode with the watermark.
 */
class FfmpegEncodeHandler extends ExecuteBinaryResponseHandler {
    final VideoProcessTask task;
    final String inputPath;

    FfmpegEncodeHandler(VideoProcessTask task, String videoPath) {
        super();
        this.task = task;
        this.inputPath = videoPath;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String message) {
    }

    /**
     * For the probe, failure is the normal path. It parses duration, rotation and size from the
     * output, writes the watermark PNG, then starts the encode.
     */
    @Override
    public void onFailure(String message) {

        try {
            float duration = task.controller.parseDuration(message);
            int rotate = task.controller.parseRotation(message);
            VideoFormat videoFormat = task.controller.getVideoFormat(message, rotate);
            String transpose = task.controller.getTransposeFilter(rotate);
            ErrorHandler.logDebug(task.activity, "starting encode");
            // skipIfExists is false, so the watermark is decoded and rewritten on every run.
            Bitmap watermark = BitmapUtils.decodeBitmapResource(task.activity, R.raw.watermark);
            task.controller.saveBitmapToFile(watermark, ClipController.WATERMARK_FILE, false, Bitmap.CompressFormat.PNG);
            // Input 0 is scaled to the output size and the watermark to watermarkSize as W:H (200:70
            // gives 200x70). Both are then rotated and overlaid 20 px from the right and 15 px
            // from the bottom. -strict -2 permits experimental codecs.
            final String command = String.format(" -i %s -i %s -filter_complex " + "[0:v]scale=%s[scaled],[1:v]scale=%s[water]%s,"
                    + "[rotated][water]overlay=" + "(main_w-overlay_w-20):(main_h-overlay_h-15) -strict -2 -c:v libx264 -preset veryfast -s %s %s",
                    inputPath, FileUtils.getFilePath(ClipController.WATERMARK_FILE), videoFormat.resolution, videoFormat.watermarkSize, transpose,
                    videoFormat.resolution, FileUtils.getFilePath(ClipController.TEMP_PROCESSED_VIDEO_FILE));
            Application.ffmpeg.execute(command, new FfmpegProgressHandler(this, duration));
        } catch (FFmpegCommandAlreadyRunningException e) {
            task.activity.runOnUiThread(new DismissDialogRunnable(this));
            ErrorHandler.showError(task.activity, e);
        }
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFinish() {
    }
}
