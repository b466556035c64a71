package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

/**
 * Click handler for one color option: passes the fixed key "7" to UiHelper.applyColor with the
 * view, activity and dialog captured at construction.
 */
final class OptionClickListener7 implements View.OnClickListener {
    final  View view;
    final  BaseRecordingActivity activity;
    final  AlertDialog dialog;

    OptionClickListener7(View view, BaseRecordingActivity activity, AlertDialog dialog)
    {
        this.view = view;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        UiHelper.applyColor(view, activity, dialog, "7");
    }
}
