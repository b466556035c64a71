/*
 * Handles the sign-up result and always dismisses the loading dialog first. An error shows a
 * toast. Success launches DispatchActivity through the activity stack and finishes the sign-up
 * screen.
 */
package com.melribex.voca.controller;

import com.melribex.voca.Application;
import com.melribex.voca.util.NetworkUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.specific.DispatchActivity;
import com.melribex.voca.view.activities.specific.SignUpActivity;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseException;
import com.parse.SignUpCallback;

class SignUpDoneCallback extends SignUpCallback {
    final ClipController controller;
    final SignUpActivity activity;

    SignUpDoneCallback(ClipController controller, SignUpActivity activity) {
        super();
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void done(ParseException e) {
        LoadingDialog.dismiss();
        if (e != null) {
            e.printStackTrace();
            // With no network, a fixed string is shown in place of the server's text; otherwise
            // the exception message is shown as it is.
            if (!NetworkUtils.isConnected()) {
                UiHelper.showToast("cant_signin_network_unavailable");
            } else {
                UiHelper.showToast(e.getMessage());
            }
        } else {
            Application.activityStack.launch(activity, DispatchActivity.class);
            activity.finish();
        }
    }
}
