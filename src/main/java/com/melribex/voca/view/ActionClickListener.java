package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.VideoFile;

final class ActionClickListener implements View.OnClickListener {
    final  Activity activity;
    final  VideoFile action;

    ActionClickListener(Activity activity, VideoFile action)
    {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v)
    {
        // Any failure opening the preview goes to ErrorHandler instead of escaping the click
        // handler.
        try
        {
            UiHelper.openPreview(activity, action.getPath());
            return;
        }
        catch(Exception e)
        {
            ErrorHandler.reportError((Object) activity, e);
        }
    }
}
