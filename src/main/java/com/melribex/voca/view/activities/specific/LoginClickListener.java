/*
 * Click listener that starts a login attempt on the LoginActivity it holds, each time the attached
 * view is clicked.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

// Intercept click on button
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }

}
