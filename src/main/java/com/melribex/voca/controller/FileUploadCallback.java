/*
 * This is the third step of a clip upload. Once the thumbnail ParseFile is saved, it uploads the
 * video bytes as a new ParseFile and hands that file to ObjectSaveCallback. On a save error it
 * shows the error and the chain stops.
 */
package com.melribex.voca.controller;

import com.melribex.voca.errors.ErrorHandler;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

class FileUploadCallback extends SaveCallback {
    final VideoUploadCallback uploadCallback;

    FileUploadCallback(VideoUploadCallback uploadCallback) {
        super();
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            ParseFile parseFile = new ParseFile(uploadCallback.fileBytes);
            parseFile.saveInBackground(new ObjectSaveCallback(this, parseFile));
        } else {
            ErrorHandler.showError(uploadCallback.activity, e);
        }
    }
}
