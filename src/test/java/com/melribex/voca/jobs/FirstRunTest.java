/*
 * Walks a signed-out user through the first launch under Robolectric. Welcome comes first, and
 * Help follows once the clock moves on. Help's privacy text carries two links, the first of which
 * opens the terms-of-use page outside the app. Tapping the logo stores APPROVED_TERMS, opens Main
 * and ends Help. The second test shows that the first launch of a Host goes to Welcome even with
 * the flag already set, and that later launches follow the flag.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.view.activities.specific.HelpActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.WelcomeActivity;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: first launch through Welcome and Help to Main; a later launch goes straight to Main. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Host host = new Host();

    @Before
    public void signedOut() {
        // Each test starts with no Parse user, so a session left by another test cannot change
        // where a launch lands.
        ParseUser.logOut();
    }

    @Test
    public void firstLaunchShowsWelcomeAndHelpThenMainAndLaterLaunchesGoStraightToMain() {
        assertTrue(host.launch() instanceof WelcomeActivity);
        host.advance(6000);
        HelpActivity help = host.front(HelpActivity.class);

        TextView agree = (TextView) help.findViewById(R.id.privacy_policy_agree_textview);
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first span is the terms link. Clicking it should leave an ACTION_VIEW intent for the
        // terms URL as the newest entry in host.outside.
        links[0].onClick(agree);
        host.settle();
        Intent terms = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(help.getString(R.string.term_of_use_url), terms.getDataString());

        host.advance(6000);
        host.tap(R.id.welcome_logo);
        MainActivity main = host.front(MainActivity.class);
        assertTrue(Application.preferenceStore.getBoolean("APPROVED_TERMS", false));
        assertEquals(4, main.getActionBar().getTabCount());
        // Help must be ended, not just left under Main.
        assertTrue(help.isDestroyed());

        assertTrue(host.launch() instanceof MainActivity);
    }

    @Test
    public void launchRoutesToWelcomeUntilTermsAreApprovedOnALaterLaunch() {
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        assertTrue("first launch", host.launch() instanceof WelcomeActivity);
        Application.preferenceStore.putBoolean("APPROVED_TERMS", false);
        assertTrue("terms not approved", host.launch() instanceof WelcomeActivity);
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        assertTrue(host.launch() instanceof MainActivity);
        assertFalse(host.front().isFinishing());
    }
}
