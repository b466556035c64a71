package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.Application;

class OpenSignUpClickListener implements View.OnClickListener {
    final LoginActivity self;

    OpenSignUpClickListener(LoginActivity self) {
        this.self = self;
    }

    @Override
    public void onClick(View v) {
        // Login is finished after opening sign-up; SignUpActivity reopens login when back is
        // pressed.
        Application.activityStack.launch(self, SignUpActivity.class);
        self.finish();
    }
}
