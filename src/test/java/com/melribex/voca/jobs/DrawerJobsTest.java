/*
 * Robolectric checks of every drawer row on Main and on a category's clip screen: invite, Facebook
 * and Twitter posts, Google+ sharing, rating, liking and the terms page. Each test starts signed
 * out on a returning launch with twitterstub.TwitterStandIn started. Rows are named by their
 * string resource keys, and tapRow turns a key into a click on the row showing that title. Effects
 * are read from host.outside for intents sent out of the app, from host.dialog for dialogs, and
 * from toasts. Twitter's authorize page is found as a WebView inside a dialog and driven over HTTP
 * by authorize.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.specific.CategoryClipsActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * J13 to J16: the drawer's entries on Main and on a category's screen. The Twitter stand-in
 * remembers posted texts for the JVM's life, so only the J15 test posts the drawer's own text.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    private final Host host = new Host();

    @Before
    public void laterLaunch() throws Exception {
        // Runs before every test, ahead of any launch, so Twitter requests made during the test
        // find it running.
        twitterstub.TwitterStandIn.start();
        ParseUser.logOut();
        // Approved terms and one counted launch make the single launch in launchMain bring up
        // Main.
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
    }

    @Test
    public void j13InviteSharesTheTextTheStoreUrlAndComingSoonThroughAChooser() {
        Activity main = launchMain();
        tapRow("invite_friend_to_voca");
        Intent chooser = lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must contain the generic share text, the store URL and the coming-soon
        // line. The text itself is the failure message, so a miss shows what was sent.
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        for (int id : new int[] {R.string.generic_share_text, R.string.gp_app_url, R.string.coming_soon}) {
            assertTrue(text, text.contains(main.getString(id)));
        }
    }

    @Test
    public void j14FacebookSignsInPostsThroughTheFeedDialogThenReusesTheToken() {
        Activity main = launchMain();
        // While offline, the Facebook sign-in fails with the hint to use email, and no token is
        // stored.
        host.online(false);
        tapRow("post_facebook");
        assertEquals(main.getString(R.string.login_failed_facebook_try_email), ShadowToast.getTextOfLatestToast());
        assertNull(facebookToken(main));

        host.online(true);
        tapRow("post_facebook");
        // Once online, sign-in succeeds and the feed dialog appears as an AlertDialog. Its
        // positive button, button1, posts.
        assertTrue(host.dialog() instanceof AlertDialog);
        host.tap(android.R.id.button1);
        assertEquals(main.getString(R.string.post_successful), ShadowToast.getTextOfLatestToast());
        String token = facebookToken(main);
        assertNotNull(token);

        // Clearing toasts here lets the cancelled post be checked as showing nothing at all.
        ShadowToast.reset();
        tapRow("post_facebook");
        // The negative button, button2, cancels the feed dialog. The token is unchanged, which
        // shows no second sign-in ran.
        host.tap(android.R.id.button2);
        assertEquals("the stored token, no new sign-in", token, facebookToken(main));
        assertNull("a cancelled post shows nothing", ShadowToast.getTextOfLatestToast());
        // Offline again, the row fails with the same sign-in toast even though a token is stored.
        host.online(false);
        tapRow("post_facebook");
        assertEquals(main.getString(R.string.login_failed_facebook_try_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFacebookInviteShowsTheCallersMessage() {
        Activity main = launchMain();
        // Calling postLink directly checks that the feed dialog shows the message passed in, not
        // the drawer's text.
        Application.facebookService.postLink(main, "Voca", "Make a voca with me", null);
        host.settle();
        assertEquals("Make a voca with me", shadowOf((AlertDialog) host.dialog()).getMessage().toString());
    }

    @Test
    public void j15TweetAuthorizesThenPostsTwoTextsAndTheSameTextAgainIsADuplicate() throws Exception {
        Activity main = launchMain();
        tapRow("post_twitter");
        // An empty choice lets the authorize page approve, so the drawer's text posts.
        authorize("");
        waitForToast(main.getString(R.string.post_successful_twitter));

        ShadowToast.reset();
        // Posting the same drawer text again gets the duplicate toast, with no authorize dialog
        // because the token was kept.
        tapRow("post_twitter");
        waitForToast(main.getString(R.string.post_duplicated_twitter));
        assertNull(host.dialog());

        ShadowToast.reset();
        // A different text with the stored token posts at once, and no dialog appears.
        Application.twitterService.postTweet(main, "Another text", String.valueOf(System.nanoTime()));
        waitForToast(main.getString(R.string.post_successful_twitter));
        assertNull("the stored token posts at once", host.dialog());
    }

    @Test
    public void refusedTwitterAuthorizationShowsTheLoginErrorAndStoresNoToken() throws Exception {
        Activity main = launchMain();
        tapRow("post_twitter");
        // Adding &cancel=1 to the authorize URL makes it refuse. The log-in error follows, and the
        // next tap must ask for authorization again, so no token was kept.
        authorize("&cancel=1");
        waitForToast(main.getString(R.string.login_failed_twitter_try_email));
        tapRow("post_twitter");
        host.waitFor("authorization asked again", 10000, () -> webView() != null);
    }

    @Test
    public void aTweetRefusedForAnExpiredTokenShowsThatPostingFailed() throws Exception {
        Activity main = launchMain();
        // Writing a token into the OAuthSession preferences skips authorization. The refusal of
        // this token must surface as the Posting Failed toast.
        main.getSharedPreferences("com.melribex.voca.services.twitter.auth.OAuthSession", Context.MODE_PRIVATE).edit()
                .putString("access_token", "1001-expired").putString("access_token_secret", "secret").commit();
        tapRow("post_twitter");
        waitForToast("Posting Failed");
    }

    @Test
    public void j16GooglePlusRateLikeAndTermsOpenTheirIntents() {
        Activity main = launchMain();
        // With checkActivities on, starting an intent that nothing resolves fails, so the Google+
        // row shows the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow("post_google_plus");
        assertEquals(main.getString(R.string.google_apps_not_installed), ShadowToast.getTextOfLatestToast());

        // Registering a resolver for plain-text sends lets the same tap send its share intent out.
        ResolveInfo plus = new ResolveInfo();
        plus.activityInfo = new ActivityInfo();
        plus.activityInfo.packageName = "com.google.android.apps.plus";
        plus.activityInfo.name = "ShareActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), plus);
        tapRow("post_google_plus");
        Intent share = lastOutside();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.generic_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // Turning checks off lets the view intents of rate, like and terms go out without
        // resolvers. Rate uses the market scheme with the app's package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        tapRow("rate_us");
        assertEquals("market://details?id=com.melribex.voca", lastOutside().getDataString());
        tapRow("like_us_on_facebook");
        assertEquals(main.getString(R.string.app_facebook_web_url), lastOutside().getDataString());
        tapRow("term_of_use");
        assertEquals(main.getString(R.string.term_of_use_url), lastOutside().getDataString());
    }

    @Test
    public void eachDrawerRowRunsItsOwnActionOnMainAndOnACategorysScreen() throws Exception {
        // The category screen is only reachable through a category, so a signed-in user saves one
        // and the test waits for its callback, which stores ok or the exception.
        Accounts.signUp(host, Accounts.newEmail("drawer"), "Passw0rd!", true);
        String name = "!Drawer " + System.nanoTime();
        AtomicReference<Object> saved = new AtomicReference<>();
        Application.appController.saveNewCategory(name, "4", "Drawer", new SaveCallback() {
            @Override
            public void done(ParseException e) {
                saved.set(e == null ? "ok" : e);
            }
        });
        host.waitFor("category", 5000, () -> saved.get() != null);
        List<String> shared = Arrays.asList("invite_friend_to_voca", "post_facebook", "post_twitter",
                "post_google_plus", "rate_us", "like_us_on_facebook", "term_of_use");
        MainActivity main = launchMain();
        List<String> mainRows = new ArrayList<>(Arrays.asList("add_video", "add_category"));
        mainRows.addAll(shared);
        // Main lists add_video and add_category before the shared rows, in exactly this order.
        assertEquals(mainRows, rows());
        checkRows(main, shared);

        // Tab 1 lists categories. The loop walks adapter items until it reaches the saved name, so
        // the category must already be loaded there.
        main.getActionBar().setSelectedNavigationItem(1);
        host.advance(500);
        ListView categories = (ListView) main.findViewById(R.id.categories_listview);
        int position = 0;
        while (!name.equals(((Category) categories.getAdapter().getItem(position)).getName())) {
            position++;
        }
        // Selecting scrolls the row into view. Its child index is the position minus the first
        // visible position.
        categories.setSelection(position);
        host.advance(200);
        categories.getChildAt(position - categories.getFirstVisiblePosition())
                .findViewById(R.id.category_container).performClick();
        host.settle();
        CategoryClipsActivity category = host.front(CategoryClipsActivity.class);
        // A category's screen offers add_video but not add_category, followed by the same shared
        // rows.
        List<String> categoryRows = new ArrayList<>(Arrays.asList("add_video"));
        categoryRows.addAll(shared);
        assertEquals(categoryRows, rows());
        checkRows(category, shared);
    }

    /** Taps each row and tells its action by what it opens. */
    private void checkRows(Activity screen, List<String> keys) {
        // For every key, the effect must name that key, and the same screen must stay in front.
        // Dialogs are dismissed or cancelled so one row's effect cannot show up under the next
        // key.
        for (String key : keys) {
            // Counting outside intents before the tap shows whether this tap sent one.
            int before = host.outside.size();
            tapRow(key);
            String done;
            if (host.outside.size() > before) {
                Intent intent = lastOutside();
                // Intents are sorted by action first. The chooser and send intents carry no data
                // URI, so they must be identified before the URI checks; a URI with no match gives
                // ?.
                done = intent.getAction().equals(Intent.ACTION_CHOOSER) ? "invite_friend_to_voca"
                        : intent.getAction().equals(Intent.ACTION_SEND) ? "post_google_plus"
                        : intent.getDataString().startsWith("market:") ? "rate_us"
                        : intent.getDataString().equals(screen.getString(R.string.app_facebook_web_url)) ? "like_us_on_facebook"
                        : intent.getDataString().equals(screen.getString(R.string.term_of_use_url)) ? "term_of_use" : "?";
            } else if (host.dialog() instanceof ProgressDialog || webView() != null) {
                // A progress dialog may appear before the WebView, so the test waits for the
                // authorize page and then dismisses its dialog.
                host.waitFor("the authorize page", 10000, () -> webView() != null);
                done = "post_twitter";
                host.dialog().dismiss();
            } else {
                Dialog dialog = host.dialog();
                // Cancelling the Facebook dialog posts nothing. No dialog at all gives nothing,
                // which fails the check.
                done = dialog instanceof AlertDialog ? "post_facebook" : "nothing";
                if (dialog != null) {
                    dialog.cancel();
                }
            }
            assertEquals(screen.getClass().getSimpleName(), key, done);
            assertEquals(screen, host.front());
        }
    }

    /**
     * A single launch is enough, because the preferences set before each test make it a returning
     * one.
     */
    private MainActivity launchMain() {
        host.launch();
        return host.front(MainActivity.class);
    }

    /**
     * The front screen's drawer adapter holds the rows' string resource names as its items.
     */
    private List<String> rows() {
        ListAdapter adapter = ((ListView) host.front().findViewById(R.id.left_drawer)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    /** Opens the drawer from the menu and taps the row that shows the given title. */
    private void tapRow(String key) {
        // The key's index in rows gives the position. After the list scrolls there, the row's text
        // must equal the string resource named by the key.
        shadowOf(host.front()).clickMenuItem(R.id.open_drawer);
        // The drawer needs idle time to open, and after setSelection the list needs time to
        // scroll, before the row is read.
        host.advance(400);
        ListView list = (ListView) host.front().findViewById(R.id.left_drawer);
        int position = rows().indexOf(key);
        list.setSelection(position);
        host.advance(100);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals(host.front().getString(host.front().getResources().getIdentifier(key, "string",
                host.front().getPackageName())), ((TextView) row.findViewById(R.id.draweritem_textview)).getText().toString());
        list.performItemClick(row, position, position);
        host.advance(400);
    }

    /**
     * host.outside is read from its end, so the latest intent sent out is always the one returned.
     */
    private Intent lastOutside() {
        return host.outside.get(host.outside.size() - 1);
    }

    /**
     * The Facebook token is kept in private preferences named after the activity's class, under
     * access_token. A null result means none is stored.
     */
    private String facebookToken(Activity activity) {
        return activity.getSharedPreferences(activity.getClass().getName(), Context.MODE_PRIVATE).getString("access_token", null);
    }

    /**
     * Waits up to ten seconds, because the Twitter replies come over HTTP.
     */
    private void waitForToast(String text) {
        host.waitFor(text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Looks only in the front dialog's window and returns null when no dialog is shown.
     */
    private WebView webView() {
        return host.dialog() == null ? null : find(host.dialog().getWindow().getDecorView());
    }

    /**
     * Searches depth first and returns the first WebView it meets.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The browser's part, which Robolectric's WebView doesn't play: asks the dialog's WebViewClient
     * whether the authorize page may load, opens it and hands the callback URL it redirects to over.
     */
    private void authorize(String choice) throws Exception {
        // The client must not take over the authorize URL, so the page itself loads. The test then
        // fetches the page without following redirects to read the callback from Location.
        host.waitFor("the authorize page", 10000, () -> webView() != null);
        WebView web = webView();
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, web.getUrl() + choice));
        HttpURLConnection page = (HttpURLConnection) new URL(web.getUrl() + choice).openConnection();
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        // The client must take over the callback URL, which is where the app reads the result.
        // Settling lets that handling finish before toasts are checked.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, callback));
        host.settle();
    }
}
