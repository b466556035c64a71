/*
 * This is the second step of uploadClip and runs when the new Clip's first save finishes. On an
 * error it closes the loading dialog and shows the message. On success it stores the video bytes
 * locally, sets the thumbnail, opens the make-voca screen and starts saving the thumbnail file;
 * FileUploadCallback and ObjectSaveCallback continue the chain from there.
 */
package com.melribex.voca.controller;

import android.app.Activity;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

class VideoUploadCallback extends SaveCallback {
    final ClipController controller;
    final Clip clip;
    final byte[] fileBytes;
    final ParseFile file;
    final Activity activity;
    final SaveCallback callback;

    VideoUploadCallback(ClipController controller, Clip clip, byte[] fileBytes, ParseFile file, Activity activity,
            SaveCallback callback) {
        super();
        this.controller = controller;
        this.clip = clip;
        this.fileBytes = fileBytes;
        this.file = file;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            LoadingDialog.dismiss(activity);
            ErrorHandler.showError(activity, e);
            return;
        }
        // The local name uses the objectId given by the save that just finished, as in
        // clip_<objectId>.mp4.
        String filePath = String.format("clip_%s.mp4", clip.getObjectId());
        try {
            FileUtils.writeBytes(fileBytes, filePath);
            clip.setThumbnail(file);
            LoadingDialog.dismiss(activity);
            // The screen opens before the thumbnail and video finish uploading, so the clip it
            // receives has no video attached yet.
            UiHelper.openMakeVoca(clip, controller.context);
            file.saveInBackground(new FileUploadCallback(this));
        } catch (Exception ex) {
            ErrorHandler.showError(activity, ex);
        }
    }
}
