/*
 * Wires up a create-clip dialog once it arrives as a ResultCallback result. onResult casts the
 * result to a Map.Entry, and bindViews pulls views from both the entry's key and its value. It
 * stores the picture views on the shared BaseRecordingActivity and shows the category chooser only
 * in MainActivity. It then hands itself and the entry to the OK and cancel listeners.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;
import com.melribex.voca.view.activities.specific.MainActivity;

import java.util.Map;

final class ClipDialogBinder implements ResultCallback {
    final  BaseRecordingActivity activity;
    final  ResultCallback callback;

    ClipDialogBinder(BaseRecordingActivity activity, ResultCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Map.Entry; any other type throws ClassCastException here.
        bindViews((Map.Entry)result);
    }

    // key: the create-clip content view, value: the dialog hosting it
    public void bindViews(Map.Entry ref)
    {
        ImageButton okButton = (ImageButton)((View)ref.getKey()).findViewById(R.id.createclip_ok_button);
        ImageButton cancelButton = (ImageButton)((View)ref.getKey()).findViewById(R.id.createclip_cancel_button);
        // These activity fields are overwritten on each bind, replacing views from any earlier
        // dialog.
        activity.thumbnailView = (ImageView)((View)ref.getKey()).findViewById(R.id.createclip_pic_imageview);
        activity.contentView = ((View)ref.getKey()).findViewById(R.id.createclip_pic_container_layout);
        // Only MainActivity has its category cleared, so each new dialog there starts with none
        // chosen; other activities keep theirs.
        if(activity instanceof MainActivity)
            activity.category = null;
        // This button is looked up on the dialog itself, not on the content view in the key.
        Button chooseCategoryBtn = (Button)((AlertDialog)ref.getValue()).findViewById(R.id.choose_category_button);
        if(activity instanceof MainActivity) {
            // GONE below, rather than INVISIBLE, so the button takes no space outside
            // MainActivity.
            chooseCategoryBtn.setVisibility(View.VISIBLE);
            chooseCategoryBtn.setOnClickListener(new ChooseCategoryClickListener(this));
        } else {
            chooseCategoryBtn.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new CreateClipClickListener(this, ref));
        cancelButton.setOnClickListener(new CancelCreateClipListener(this, ref));
    }

}
