package com.melribex.voca.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.melribex.voca.util.ResourceStrings;

/**
 * One static progress dialog is shared across the app, so every show call does nothing while a
 * dialog is already showing.
 */
public class LoadingDialog {
    /**
     * Progress dialog view
     */
    private static ProgressDialog dialog;

    /**
     * Show loading dialog.
     */
    public static void show(Context context) {
        show(context, null);
    }

    /**
     * Show loading dialog with given message.
     */
    public static void show(Context context, String message) {
        if (dialog == null || !dialog.isShowing()) {
            showDialog(context, message, true);
        }

    }

    public static void showWithResource(Context context, int resourceId) {
        if (dialog == null || !dialog.isShowing()) {
            showDialog(context, ResourceStrings.formatString(context, resourceId), true);
        }
    }

    /**
     * Display dialog. Enable showing dialog with special message and
     * determinated flag.
     */
    public static void showDialog(Context context, String message, boolean indeterminated) {

        if (dialog == null || !dialog.isShowing()) {
            // When indeterminated is false, a horizontal bar is used so callers can set progress
            // through getDialog().
            // The style is set before show, which is when the dialog builds its view.
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setIndeterminate(indeterminated);
            dialog.setCancelable(false);
            if (!indeterminated) {
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            }
            dialog.show();
        }
    }

    public static ProgressDialog getDialog() {
        return dialog;
    }

    public static void dismiss() {
        dismiss(null);
    }

    /**
     * Close dialog.
     */
    public static void dismiss(Context context) {
        try {
            if (dialog != null && dialog.isShowing()) {
                // The cast fails for a non-wrapper context and falls into the catch. Only the
                // dialog's own base context matches; a null context closes any dialog.
                Context ctx = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context == null || ctx.equals(context)) {
                    if (ctx instanceof Activity) {
                        // A dialog whose activity is finishing is left alone, and any exception
                        // here is swallowed.
                        if (!((Activity) ctx).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            // Ignored
        }
    }
}
