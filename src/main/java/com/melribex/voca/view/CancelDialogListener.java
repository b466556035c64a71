/*
 * Click listener that cancels the AlertDialog it was given at construction, no matter which view
 * was clicked.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    CancelDialogListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View click)
    {
        dialog.cancel();
    }
}
