package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;

class VideoPickClickListener implements View.OnClickListener
{
    final  ClipPicSetupBinder host;

    VideoPickClickListener(ClipPicSetupBinder host){
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the video chooser for the host's activity, using the fixed temp file name.
        UiHelper.showVideoChooser(host.activity, R.string.choose_video_to_upload, 12, 11, "temp_voca_video.mp4");
    }
}
