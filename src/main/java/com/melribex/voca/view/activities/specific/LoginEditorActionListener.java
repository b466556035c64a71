/*
 * Keyboard action listener that starts a login on LoginActivity when the editor reports the login
 * action or a null IME action; other actions are left unhandled.
 */
package com.melribex.voca.view.activities.specific;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melribex.voca.R;

/**
 * Intercept keyboard input
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

        // IME_NULL is what the editor reports for an Enter key press, so Enter also starts a
        // login.
        if (id == R.id.edittext_action_login || id == EditorInfo.IME_NULL) {
            activity.attemptLogin();
            // Returning true consumes the action, while false lets the editor's default handling
            // run.
            return true;
        }
        return false;
    }

}
