package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

/**
 * Click handler for one color option: passes the fixed key "9" to UiHelper.applyColor with the
 * view, activity and dialog captured at construction.
 */
final class OptionClickListener9 implements View.OnClickListener {
    final  View view;
    final  BaseRecordingActivity activity;
    final  AlertDialog dialog;

    OptionClickListener9(View view, BaseRecordingActivity activity, AlertDialog alertdialog)
    {
        this.view = view;
        this.activity = activity;
        this.dialog = alertdialog;
    }

    @Override
    public void onClick(View v)
    {
        UiHelper.applyColor(view, activity, dialog, "9");
    }
}
