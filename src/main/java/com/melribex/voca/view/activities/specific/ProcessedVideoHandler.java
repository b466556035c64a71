/*
 * Result callback for BaseRecordingActivity, run once video processing ends. It reads the
 * processed video from ClipController's temp file and checks its size. A video within the limit is
 * stored on the activity with a mini thumbnail taken from the same file, and the content view is
 * made visible; a video over the limit only triggers a too-long toast.
 */
package com.melribex.voca.view.activities.specific;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ResultCallback;

class ProcessedVideoHandler implements ResultCallback {

    final BaseRecordingActivity activity;

    ProcessedVideoHandler(BaseRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result carries no data; the cast only fits onVideoProcessed's parameter, which goes
        // unused.
        onVideoProcessed((Void)result);
    }

    public void onVideoProcessed(Void result) {
        // The whole file is read into memory before its size is checked.
        final byte[] video = FileUtils.readFileBytes(ClipController.TEMP_PROCESSED_VIDEO_FILE);

        // Files larger than MAX_FILE_SIZE bytes are not kept; only a toast is shown and the content
        // view stays as it was.
        if (video.length <= ClipController.MAX_FILE_SIZE) {
            // Video bytes and thumbnail are stored on the activity, replacing any earlier result.
            activity.videoData = video;
            activity.thumbnail = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(ClipController.TEMP_PROCESSED_VIDEO_FILE), MediaStore.Images.Thumbnails.MINI_KIND);

            // The thumbnail is cached as TEMP_IMAGE_FILE as well as shown.
            Application.appController.saveBitmap(activity.thumbnail, ClipController.TEMP_IMAGE_FILE);

            activity.thumbnailView.setImageBitmap(activity.thumbnail);
            activity.contentView.setVisibility(View.VISIBLE);
        } else {
            UiHelper.showCustomToastSized(activity, R.string.cant_upload_that_length,
                    16, true);
        }
    }
}
