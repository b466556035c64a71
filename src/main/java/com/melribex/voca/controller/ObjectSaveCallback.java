/*
 * This is the last step of the upload chain. When the video ParseFile has saved, it is attached to
 * the clip and the clip is saved again, and the SaveCallback given to uploadClip receives this
 * final result. On an error the chain stops with a message.
 */
package com.melribex.voca.controller;

import com.melribex.voca.errors.ErrorHandler;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

class ObjectSaveCallback extends SaveCallback {
    final FileUploadCallback parent;
    final ParseFile file;

    ObjectSaveCallback(FileUploadCallback parent, ParseFile file) {
        super();
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            parent.uploadCallback.clip.setVideo(file);
            parent.uploadCallback.clip.saveInBackground(parent.uploadCallback.callback);
        } else {
            ErrorHandler.showError(parent.uploadCallback.activity, e);
        }
    }
}
