/*
 * Welcome screen that plays a move-up animation on the logo and its container at start, with
 * WelcomeAnimationListener attached to the logo's animation. Results for the Facebook request code
 * go to ParseFacebookUtils to finish authentication. handleLoginError shows Parse's own message
 * when the email is taken and a generic toast, logged with the message, otherwise, then hides the
 * loading dialog.
 */
package com.melribex.voca.view.activities.specific;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.BaseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;

public class WelcomeActivity extends BaseActivity implements FacebookLoginListener {

    private static final int FACEBOOK_REQUEST_CODE = 32665;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode == FACEBOOK_REQUEST_CODE) {
            ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        try {
            final View container = findViewById(R.id.welcome_container);
            final View logo = findViewById(R.id.welcome_logo);

            final Animation logoMoveUp = AnimationUtils.loadAnimation(this, R.anim.logo_up);
            // The same resource is loaded twice, so each view gets its own animation instance;
            // only the logo's instance carries the listener.
            final Animation containerMoveUp = AnimationUtils.loadAnimation(this, R.anim.logo_up);

            if (logoMoveUp != null) {
                logoMoveUp.setAnimationListener(new WelcomeAnimationListener(this, logo, container));

                logo.startAnimation(logoMoveUp);
                container.startAnimation(containerMoveUp);
            }
        } catch (final Exception e) {
            // Animation failures are reported rather than shown, and the screen stays open.
            ErrorHandler.reportError(this, e);
        }
    }

    private void handleLoginError(final Exception exception) {
        // A null exception falls through to the generic toast, with a null log message.
        if (exception != null && exception instanceof ParseException &&
                ((ParseException) exception).getCode() == ParseException.EMAIL_TAKEN) {
            UiHelper.showLocalizedToast(this, exception.getMessage());
        } else {
            UiHelper.showToastResAndLog(this, R.string.login_failed_facebook_try_email,
                    (exception != null ? exception.getMessage() : null));
        }

        LoadingDialog.dismiss();
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Connectivity changes are shown to the user through UiHelper.
        UiHelper.showConnectivity(this, connected);
    }
}
