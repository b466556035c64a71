/*
 * Click handler for one swatch in the colour picker. Each click passes the bound view, activity
 * and dialog, plus this swatch's fixed id, to UiHelper.applyColor.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

/**
 * Applies colour swatch "8" to the bound view and cancels the picker dialog.
 */
final class ColorSwatchListener8 implements View.OnClickListener {
    final  View view;
    final  BaseRecordingActivity activity;
    final  AlertDialog dialog;

    ColorSwatchListener8(View view, BaseRecordingActivity activity, AlertDialog dialog)
    {
        this.view = view;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view v is unused; the colour goes to the view fixed at construction.
        UiHelper.applyColor(view, activity, dialog, "8");
    }
}
