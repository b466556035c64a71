/*
 * Screen shown while an account waits for email verification. Its three buttons are wired to
 * ResendVerificationClickListener, VerifyRefreshClickListener and LogoutClickListener, and it
 * ignores connectivity changes.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Bundle;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.BaseActivity;

public class WaitingEmailVerificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_waiting_email_verification);

        findViewById(R.id.send_email_again).setOnClickListener(new ResendVerificationClickListener(this));

        findViewById(R.id.check_again).setOnClickListener(new VerifyRefreshClickListener(this));

        findViewById(R.id.sign_in_different_method).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void onConnectivityChanged(boolean connected) {

    }
}
