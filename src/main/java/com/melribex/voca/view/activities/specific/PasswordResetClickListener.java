/*
 * Click handler on the login screen that asks Parse to send a password-reset email to whatever is
 * typed in the username field. On success the callback shows a message naming that address; on any
 * error it shows a wrong-address toast.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

class PasswordResetClickListener implements View.OnClickListener {
    final LoginActivity activity;

    PasswordResetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The username field is used as the email. Its text is read once, at click time, and kept
        // for the success message.
        final String email = activity.usernameField.getText().toString();
        // Parse sends the request in the background and answers on the UI thread, which the request
        // would otherwise block.
        ParseUser.requestPasswordResetInBackground(email, new RequestPasswordResetCallback() {
            @Override
            public void done(ParseException e) {
                // A null exception means Parse accepted the request.
                if (e == null) {
                    UiHelper.showCustomTextSized(activity, ResourceStrings.formatString(activity, R.string.reser_email_sent, email),
                            14, false);
                } else {
                    UiHelper.showToastRes(R.string.wrong_email_address);
                }
            }
        });
    }
}
