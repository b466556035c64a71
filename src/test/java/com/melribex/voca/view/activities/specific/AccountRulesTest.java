/*
 * Drives the sign-up, login and sign-in gate screens through Host's tap, settle, front and dialog
 * calls and the AccountsTest helpers, checking the exact toast each invalid input produces.
 * errors() rebuilds an expected message from string resources: the intro, each given part in
 * order, then the end. Every test starts signed out. Accounts come from Accounts.signUp under
 * fresh emails made by Accounts.newEmail, so tests don't share accounts.
 */
package com.melribex.voca.view.activities.specific;

import static com.melribex.voca.jobs.AccountsTest.drawer;
import static com.melribex.voca.jobs.AccountsTest.main;
import static com.melribex.voca.jobs.AccountsTest.tapForToast;
import static com.melribex.voca.jobs.AccountsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.melribex.voca.Accounts;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.view.adapters.DrawerItem;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules under J2–J4: the sign-up password rule, login's field checks and error codes, the gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private final Host host = new Host();

    @Before
    public void signedOut() {
        // ParseUser's current user is process-wide state, so logging out here keeps any test from
        // inheriting a signed-in user.
        ParseUser.logOut();
    }

    /**
     * Resources are read from the current front activity. For example,
     * errors(R.string.error_blank_password) is error_intro, then the blank-password text, then
     * error_end.
     */
    private String errors(int... parts) {
        StringBuilder text = new StringBuilder(host.front().getString(R.string.error_intro));
        for (int part : parts) {
            text.append(host.front().getString(part));
        }
        return text.append(host.front().getString(R.string.error_end)).toString();
    }

    /**
     * Types both fields and taps the action button, returning the text of the toast that tap
     * shows.
     */
    private String signUp(String email, String password) {
        type(host, R.id.email_edit_text, email);
        type(host, R.id.password_edit_text, password);
        return tapForToast(host, R.id.action_button);
    }

    @Test
    public void signUpNeedsAnEmailAndAPasswordOfSixWithADigitAndReportsServerAndNetworkErrors() throws Exception {
        // The "taken" account is created and then signed out, so a later sign-up with the same
        // email reaches the server and is refused there.
        String taken = Accounts.newEmail("taken");
        Accounts.signUp(host, taken, "secret1", false);
        ParseUser.logOut();
        // While signed out, choosing Add video leads to a screen whose signup_button opens
        // SignUpActivity.
        main(host);
        drawer(host, DrawerItem.ADD_VIDEO);
        host.tap(R.id.signup_button);
        SignUpActivity signUp = host.front(SignUpActivity.class);
        String email = Accounts.newEmail("j2");
        // The typed values must survive recreate(). The activity is looked up again afterwards
        // because recreate replaces the instance.
        type(host, R.id.email_edit_text, email);
        type(host, R.id.password_edit_text, "abcde1");
        signUp.recreate();
        host.settle();
        signUp = host.front(SignUpActivity.class);
        assertEquals(email, ((EditText) host.find(R.id.email_edit_text)).getText().toString());
        assertEquals("abcde1", ((EditText) host.find(R.id.password_edit_text)).getText().toString());

        // A single space counts as a blank email. In sign-up's message each part is preceded by
        // error_join, including the first.
        assertEquals(errors(R.string.error_join, R.string.error_blank_email, R.string.error_join, R.string.error_blank_password),
                signUp(" ", ""));
        assertEquals(errors(R.string.error_join, R.string.error_blank_email), signUp("", "abcde1"));
        // The password rule is six characters with a digit. "abcd1" has five. " abcd1 " is refused
        // although seven characters long, so the surrounding spaces don't count. "abcdefg" has no
        // digit. All three report the blank-password text alone, while "abcde1" passes.
        assertEquals(errors(R.string.error_blank_password), signUp(email, "abcd1"));
        assertEquals(errors(R.string.error_blank_password), signUp(email, " abcd1 "));
        assertEquals(errors(R.string.error_blank_password), signUp(email, "abcdefg"));
        // The duplicate email passes the local checks, and the server's refusal, which names the
        // email, is what the toast shows.
        assertTrue(signUp(taken, "abcde1").contains(taken));
        // With no active network, the same attempt gives the network message instead.
        shadowOf((ConnectivityManager) signUp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(signUp.getString(R.string.cant_signin_network_unavailable), signUp(taken, "abcde1"));
        // After all these failures nobody is signed in, the screen stays open and no dialog is
        // left.
        assertNull(ParseUser.getCurrentUser());
        assertFalse(signUp.isFinishing());
        assertNull(host.dialog());
    }

    @Test
    public void loginChecksBlankFieldsAndReportsFailuresOtherThanWrongCredentialsAsNetwork() {
        // While signed out, Add category opens LoginActivity.
        main(host);
        drawer(host, DrawerItem.ADD_CATEGORY);
        LoginActivity login = host.front(LoginActivity.class);

        // Login joins its parts differently from sign-up: blank email first, error_join, then
        // blank password, with no leading error_join.
        assertEquals(errors(R.string.error_blank_email, R.string.error_join, R.string.error_blank_password),
                tapForToast(host, R.id.action_button));
        type(host, R.id.username, "someone@example.com");
        // A password of only spaces counts as blank.
        type(host, R.id.password, "  ");
        assertEquals(errors(R.string.error_blank_password), tapForToast(host, R.id.action_button));
        type(host, R.id.username, " ");
        type(host, R.id.password, "secret1");
        assertEquals(errors(R.string.error_blank_email), tapForToast(host, R.id.action_button));

        // The callback is called directly with code 100, Parse's CONNECTION_FAILED. This must show
        // the network message, and after settling the login screen stays in front.
        new LoginCallback(login).done(null, new ParseException(100, "i/o failure"));
        assertEquals(login.getString(R.string.cant_signin_network_unavailable), ShadowToast.getTextOfLatestToast());
        host.settle();
        assertEquals(login, host.front());
    }

    @Test
    public void gateSendsUnverifiedUsersToWaitingWhichCanSignOutAndLetsASocialLoginThrough() throws Exception {
        // This account is held at the gate: Add category leads to
        // WaitingEmailVerificationActivity.
        Accounts.signUp(host, Accounts.newEmail("unverified"), "secret1", false);
        MainActivity main = main(host);
        drawer(host, DrawerItem.ADD_CATEGORY);
        host.front(WaitingEmailVerificationActivity.class);
        // Signing in another way logs the user out, opens login and destroys the MainActivity it
        // came from.
        host.tap(R.id.sign_in_different_method);
        host.front(LoginActivity.class);
        assertNull(ParseUser.getCurrentUser());
        assertTrue(main.isDestroyed());

        // An account made the same way but flagged as a Twitter login gets through the gate. After
        // a relaunch, Add category opens the create-category dialog.
        User tweeter = Accounts.signUp(host, Accounts.newEmail("tweeter"), "secret1", false);
        tweeter.setTwitterLogin(true);
        host.launch();
        drawer(host, DrawerItem.ADD_CATEGORY);
        assertNotNull(host.dialog().findViewById(R.id.create_category_title_textview));
    }
}
