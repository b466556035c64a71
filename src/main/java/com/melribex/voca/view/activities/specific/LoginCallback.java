/*
 * Handles the result of a Parse login for LoginActivity. On failure it hides the loading dialog
 * and shows a toast: one message for the OBJECT_NOT_FOUND code and a network message for any other
 * error. On success it opens DispatchActivity, closes the login screen and also closes the welcome
 * screen if it is still on the app's activity stack.
 */
package com.melribex.voca.view.activities.specific;

import android.app.Activity;
import android.content.Intent;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

class LoginCallback extends LogInCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(ParseUser user, ParseException e) {
        if (e != null) {
            LoadingDialog.dismiss();

            if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                UiHelper.showToastRes(R.string.wrong_email_or_password);
            } else {
                UiHelper.showToastRes(R.string.cant_signin_network_unavailable);
            }
        } else {
            activity.startActivity(new Intent(activity, DispatchActivity.class));

            LoadingDialog.dismiss();

            activity.finish();

            // The welcome screen may still sit under the login screen, so it is finished, but only
            // when it is found and is not already finishing.
            Activity welcome = Application.activityStack.findActivity(WelcomeActivity.class);

            if (welcome != null && !welcome.isFinishing()) {
                welcome.finish();
            }
        }
    }
}
