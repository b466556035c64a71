package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.parse.ParseException;
import com.parse.ParseUser;

class PasswordResetClickListener implements View.OnClickListener {
    final LoginActivity self;

    PasswordResetClickListener(LoginActivity self) {
        this.self = self;
    }

    @Override
    public void onClick(View arg0) {
        try {
            String email = self.usernameField.getText().toString();
            // This is the blocking Parse call, so it runs on the click thread. Only ParseException
            // is caught here.
            ParseUser.requestPasswordReset(email);

            UiHelper.showCustomTextSized(self, ResourceStrings.formatString(self, R.string.reser_email_sent, email),
                    14, false);
        } catch (ParseException e) {
            UiHelper.showToastRes(R.string.wrong_email_address);
        }
    }
}
