/*
 * Prepares a create-clip view that arrives as a ResultCallback result. onResult casts it to a
 * View, and setupView hides the picture container. It also makes the take-picture button show a
 * video chooser through a ShowVideoChooserListener bound to this binder.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

final class ClipPicSetupBinder implements ResultCallback {
    final  BaseRecordingActivity activity;

    ClipPicSetupBinder(BaseRecordingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result)
    {
        // A result that is not a View throws ClassCastException.
        setupView((View)result);
    }

    public void setupView(View createClipView)
    {
        // GONE, so the picture container takes no layout space rather than just being
        // invisible.
        createClipView.findViewById(R.id.createclip_pic_container_layout).setVisibility(View.GONE);
        View takePicButton = createClipView.findViewById(R.id.createclip_image_button);
        takePicButton.setOnClickListener(new ShowVideoChooserListener(this));
    }
}
