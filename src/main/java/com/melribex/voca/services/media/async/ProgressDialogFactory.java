/*
 * Builds a spinner-style dialog with the given message without showing it; a cancelable one can be
 * cancelled with back but not by touching outside it.
 */
package com.melribex.voca.services.media.async;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogFactory {

    public static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);

        if (cancelable) {
            progressDialog.setCanceledOnTouchOutside(false);
        }

        return progressDialog;
    }
}
