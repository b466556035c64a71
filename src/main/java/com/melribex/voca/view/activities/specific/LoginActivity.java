/*
 * Login form. The password field's editor action, the login button, the sign-up link and the
 * forgot-password link each get a listener bound to this activity. attemptLogin checks the trimmed
 * fields locally. Only when both are non-empty does it sign in asynchronously through ParseUser
 * with a LoginCallback.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melribex.voca.R;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.BaseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseUser;

public class LoginActivity extends BaseActivity {

    EditText usernameField;
    private EditText passwordField;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));

        ImageButton loginButton = (ImageButton) findViewById(R.id.action_button);
        loginButton.setOnClickListener(new LoginClickListener(this));

        TextView signUpButton = (TextView) findViewById(R.id.signup_button);
        signUpButton.setOnClickListener(new OpenSignUpClickListener(this));

        TextView forgotButton = (TextView) findViewById(R.id.forgot_button);
        forgotButton.setOnClickListener(new PasswordResetClickListener(this));

    }

    final void attemptLogin() {

        // Trimming means a whitespace-only value counts as blank, and surrounding spaces are never
        // sent.
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // The message is assembled from string resources: the intro, then each blank-field error,
        // then the ending.
        StringBuilder errorMessage = new StringBuilder(getString(R.string.error_intro));


        boolean validationError = false;
        if (username.length() == 0) {
            validationError = true;
            errorMessage.append(getString(R.string.error_blank_email));
        }
        if (password.length() == 0) {
            // error_join is added only when both fields are blank. Empty username and password
            // give intro, blank email, join, blank password, end. An empty password alone gives
            // intro, blank password, end.
            if (validationError) {
                errorMessage.append(getString(R.string.error_join));
            }
            validationError = true;
            errorMessage.append(getString(R.string.error_blank_password));
        }
        errorMessage.append(getString(R.string.error_end));

        if (validationError) {
            Toast.makeText(this, errorMessage.toString(), Toast.LENGTH_LONG).show();
        } else {
            // Shown before the request starts; the callback receives the result.
            LoadingDialog.showWithResource(this, R.string.signing_in);

            ParseUser.logInInBackground(username, password,
                    new LoginCallback(this));
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }
}
