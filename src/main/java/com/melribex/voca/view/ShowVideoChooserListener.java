/*
 * Click handler holding a ClipPicSetupBinder whose activity is read at each click. It passes
 * separate capture and pick request codes, so recorded and picked videos come back under different
 * codes.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;

class ShowVideoChooserListener implements View.OnClickListener
{
    final  ClipPicSetupBinder binder;

    ShowVideoChooserListener(ClipPicSetupBinder binder){
        this.binder = binder;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the video chooser for the binder's activity, using the fixed temp file name.
        UiHelper.showVideoChooser(binder.activity, R.string.choose_video_to_upload, UiHelper.REQUEST_CAPTURE_VIDEO, UiHelper.REQUEST_PICK_VIDEO, ClipController.TEMP_VIDEO_FILE);
    }
}
