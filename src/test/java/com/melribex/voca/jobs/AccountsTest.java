/*
 * Robolectric journeys through sign up, log in, password reset and the email verification gate,
 * each reached from Main through the drawer as a user would. The static helpers are shared with
 * the other job tests: main brings Main to the front, drawer taps a DrawerItem row on the front
 * screen, type fills a field, and tapForToast returns the text of the toast a tap raises. Every
 * test starts signed out and uses addresses from Accounts.newEmail, each with its own label. Mail
 * checks go through Accounts.latestMail with a kind such as verify or reset.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.view.activities.specific.LoginActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.SignUpActivity;
import com.melribex.voca.view.activities.specific.WaitingEmailVerificationActivity;
import com.melribex.voca.view.activities.specific.WelcomeActivity;
import com.melribex.voca.view.adapters.DrawerItem;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J2 sign up, J3 log in and forgot password, J4 the email verification gate: from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own Host and no screens
     * carry over from an earlier test.
     */
    private final Host host = new Host();

    @Before
    public void signedOut() {
        // Logging out before each test makes the upload and category gates send the user to log
        // in, whatever Parse user the previous test left current.
        ParseUser.logOut();
    }

    /** Main, on a launch after the terms were approved; the first launch's Welcome stays below. */
    public static MainActivity main(Host host) {
        // With the terms already approved, no terms prompt stops the journey.
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        // Two launches are needed: the first shows Welcome, and the second opens Main on top of
        // it. The log-in test later checks that this Welcome is finished by a successful log-in.
        host.launch();
        host.launch();
        return host.front(MainActivity.class);
    }

    /**
     * Opens the drawer through the menu item on the front screen and clicks the row at the item's
     * ordinal, so DrawerItem's declaration order must match the adapter's row order.
     */
    public static void drawer(Host host, DrawerItem item) {
        Activity activity = host.front();
        shadowOf(activity).clickMenuItem(R.id.open_drawer);
        ListView rows = (ListView) activity.findViewById(R.id.left_drawer);
        // The row view is built by the adapter, not read from the list's children, so the click
        // works even before the list is laid out. Position and id both take the ordinal.
        rows.performItemClick(rows.getAdapter().getView(item.ordinal(), null, rows), item.ordinal(), item.ordinal());
        // Settling lets the click's activity start or dialog appear before the caller checks the
        // front screen.
        host.settle();
    }

    /**
     * Replaces the field's whole text, so spaces passed in here reach the screen's own handling of
     * padded input.
     */
    public static void type(Host host, int id, String text) {
        ((EditText) host.find(id)).setText(text);
    }

    /** Taps, then waits for the next toast (plain or the app's custom layout) and returns its text. */
    public static String tapForToast(Host host, int id) {
        // The previous toast is kept by identity, so any new toast counts as the answer, even one
        // with the same text.
        Toast before = ShadowToast.getLatestToast();
        host.tap(id);
        // Waits up to five seconds, because the answer may depend on a network call.
        host.waitFor("a toast", 5000, () -> ShadowToast.getLatestToast() != before);
        Toast toast = ShadowToast.getLatestToast();
        // A custom toast has a view with the app's R.id.text. A plain toast has no such view, so
        // it falls back to the shadow's text. For example, the reset confirmation is read through
        // R.id.text.
        TextView custom = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpFromTheUploadGateMailsAVerificationLinkAndReturnsToMain() {
        // Main is kept so that the end of sign-up can be checked as a return to this same
        // instance.
        MainActivity main = main(host);
        // Adding a video while signed out opens LoginActivity, whose sign-up button leads to
        // SignUpActivity.
        drawer(host, DrawerItem.ADD_VIDEO);
        host.front(LoginActivity.class);
        host.tap(R.id.signup_button);
        host.front(SignUpActivity.class);

        String email = Accounts.newEmail("j2");
        // The spaces around the address test the trimming, because the current user's email must
        // equal the bare address.
        type(host, R.id.email_edit_text, " " + email + " ");
        type(host, R.id.password_edit_text, "secret1");
        host.tap(R.id.action_button);
        host.waitFor("Main", 5000, () -> host.front() == main);

        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // A fresh sign-up has not logged in through any provider yet, and a verify mail must exist
        // for the address.
        assertFalse(((User) ParseUser.getCurrentUser()).hasAnyLogin());
        assertNotNull(Accounts.latestMail(email, "verify"));
        // No dialog may remain over the returned Main.
        assertNull(host.dialog());
    }

    @Test
    public void logInFromTheCategoryGateAfterResetMailsAndAWrongPassword() throws Exception {
        String email = Accounts.newEmail("j3");
        // Signing up with true gives an account that may pass the gates. Logging out again lets
        // the journey start at the category gate.
        Accounts.signUp(host, email, "secret1", true);
        ParseUser.logOut();
        main(host);
        // Welcome is taken from the activity stack now so it can be checked as finishing after the
        // log-in.
        Activity welcome = Application.activityStack.findActivity(WelcomeActivity.class);
        drawer(host, DrawerItem.ADD_CATEGORY);
        LoginActivity login = host.front(LoginActivity.class);

        // An address with no account gets the wrong-address toast from the forgot button.
        type(host, R.id.username, Accounts.newEmail("nobody"));
        assertEquals(login.getString(R.string.wrong_email_address), tapForToast(host, R.id.forgot_button));
        type(host, R.id.username, email);
        // performClick is used instead of host.tap, and then the toast is checked at once. This
        // proves the reset request runs in the background and the click returns before any reply.
        Toast before = ShadowToast.getLatestToast();
        host.find(R.id.forgot_button).performClick();
        assertSame("the tap waits for no reply", before, ShadowToast.getLatestToast());
        host.waitFor("the reset", 5000, () -> ShadowToast.getLatestToast() != before);
        // The reset confirmation is a custom toast that names the address it was sent to.
        assertEquals(login.getString(R.string.reser_email_sent, email), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertNotNull(Accounts.latestMail(email, "reset"));

        // A padded address with a wrong password gets the combined error and leaves nobody signed
        // in.
        type(host, R.id.username, " " + email + " ");
        type(host, R.id.password, "secret2");
        assertEquals(login.getString(R.string.wrong_email_or_password), tapForToast(host, R.id.action_button));
        assertNull(ParseUser.getCurrentUser());

        // The trailing space must not stop the log-in with the signed-up password. The keyboard's
        // login action starts it here instead of the button.
        type(host, R.id.password, "secret1 ");
        ((EditText) host.find(R.id.password)).onEditorAction(R.id.edittext_action_login);
        host.waitFor("Main", 5000, () -> host.front() instanceof MainActivity);
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // A successful log-in finishes both LoginActivity and the Welcome left under Main.
        assertTrue(login.isFinishing() && welcome.isFinishing());

        // Once signed in, the same drawer row opens the create-category dialog instead of the
        // log-in screen.
        drawer(host, DrawerItem.ADD_CATEGORY);
        assertNotNull(host.dialog().findViewById(R.id.create_category_title_textview));
    }

    @Test
    public void unverifiedUserWaitsUntilTheMailedLinkIsOpenedThenMayUpload() throws Exception {
        String email = Accounts.newEmail("j4");
        // Signing up with false leaves the account unverified, so adding a video stops at the
        // waiting screen. The first verify mail is kept to tell it apart from the resent one.
        Accounts.signUp(host, email, "secret1", false);
        File firstMail = Accounts.latestMail(email, "verify");
        MainActivity main = main(host);
        drawer(host, DrawerItem.ADD_VIDEO);
        WaitingEmailVerificationActivity waiting = host.front(WaitingEmailVerificationActivity.class);

        // While offline, resending is refused with the network toast and leaves no dialog open.
        host.online(false);
        assertEquals(waiting.getString(R.string.network_unavailable), tapForToast(host, R.id.send_email_again));
        assertNull(host.dialog());
        host.online(true);
        // Online but still unverified, checking again reports the error. Resending confirms the
        // address and writes a new verify mail.
        assertEquals(waiting.getString(R.string.email_not_verified_error), tapForToast(host, R.id.check_again));
        assertEquals(waiting.getString(R.string.email_verification_sent, email), tapForToast(host, R.id.send_email_again));
        File mail = Accounts.latestMail(email, "verify");
        assertNotEquals(firstMail, mail);
        // The user stays signed in throughout the waiting screen.
        assertEquals(email, ParseUser.getCurrentUser().getEmail());

        // Opening the mailed link must answer HTTP 200, and only then may the next check pass.
        assertEquals(200, Accounts.openLink(mail));
        host.tap(R.id.check_again);
        // A passed check finishes the waiting screen and returns to the same Main, where adding a
        // video now opens the create-clip dialog.
        host.waitFor("Main", 5000, () -> host.front() == main);
        assertTrue(waiting.isFinishing());
        drawer(host, DrawerItem.ADD_VIDEO);
        assertNotNull(host.dialog().findViewById(R.id.createclip_ok_button));
    }
}
