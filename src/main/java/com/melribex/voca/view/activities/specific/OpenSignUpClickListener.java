/*
 * Click handler on the login screen that opens SignUpActivity through the app's activity stack and
 * then finishes the login activity; SignUpActivity starts a new login screen when back is pressed.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.Application;

class OpenSignUpClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Application.activityStack.launch(activity, SignUpActivity.class);
        activity.finish();
    }
}
