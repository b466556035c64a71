/*
 * Sign-up screen with email and password fields and an action button wired to SignUpClickListener.
 * signUp shows a signing-in dialog and hands the trimmed field values to the app controller, which
 * carries out the sign-up. Back always starts a fresh LoginActivity before closing this screen.
 */
package com.melribex.voca.view.activities.specific;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.BaseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;

public class SignUpActivity extends BaseActivity {
    protected static final String PHOTO_TAKEN_KEY = "photo_taken";


    private static Bitmap capturedPhoto = null;


    protected boolean photoTaken;

    private EditText emailField;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);

        emailField = (EditText)findViewById(R.id.email_edit_text);
        passwordField = (EditText)findViewById(R.id.password_edit_text);

        ImageButton actionButton = (ImageButton) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new SignUpClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores photoTaken under PHOTO_TAKEN_KEY in the saved state.
        outState.putBoolean(PHOTO_TAKEN_KEY, photoTaken);
    }

    /**
     * Both values are trimmed before they are sent; for example, a password typed as " pass1 " is
     * sent as "pass1".
     */
    final void signUp() {
        LoadingDialog.showWithResource(this, R.string.signing_in);

        if (emailField.getText() != null && passwordField.getText() != null) {
            Application.appController.signUp(
                    this,
                    emailField.getText().toString().trim(),
                    passwordField.getText().toString().trim());
        }
    }

    /**
     * Starts a new LoginActivity and then closes this screen, because OpenSignUpClickListener
     * finished the login activity when it opened sign-up.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));

        super.onBackPressed();
    }

    /**
     * Connectivity changes are shown to the user through UiHelper.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }
}
