/*
 * Click handler that opens a preview of one VideoFile in the given activity.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.VideoFile;

final class OpenPreviewClickListener implements View.OnClickListener {
    final  Activity activity;
    /**
     * Held by reference, and getPath is read only when clicked, so a path set after construction
     * is the one used.
     */
    final  VideoFile voca;

    OpenPreviewClickListener(Activity activity, VideoFile voca)
    {
        this.activity = activity;
        this.voca = voca;
    }

    @Override
    public void onClick(View v)
    {
        // Any failure opening the preview goes to ErrorHandler instead of escaping the click
        // handler.
        try
        {
            UiHelper.openPreview(activity, voca.getPath());
        }
        catch(Exception e)
        {
            ErrorHandler.reportError(activity, e);
        }
    }
}
