/*
 * Robolectric checks of how the app reacts to network changes and to errors passed to
 * ErrorHandler. network swaps the ConnectivityManager's active network between the one present at
 * start and a disconnected Wi-Fi info. It then broadcasts CONNECTIVITY_ACTION and settles so the
 * open screen's receivers run. actionBarColor reads the action bar's background colour, which is
 * how Main shows the network state. Offline, errors give the network toast instead of the error
 * screen, whether reported from a screen or from a worker thread.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.activities.ErrorReportingActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J17: a reported error opens the error screen; connectivity changes reach the open screen; offline paths toast. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsAndConnectivityTest {
    private final Host host = new Host();
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured when the test is built, while the shadow still reports a connection, so
     * network(true) restores that exact info.
     */
    private final NetworkInfo online = cm.getActiveNetworkInfo();

    @Before
    public void signedOut() {
        ParseUser.logOut();
    }

    /** Turns the network off or on and sends the broadcast as the system does. */
    private void network(boolean up) {
        shadowOf(cm).setActiveNetworkInfo(up ? online : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Changing the shadow alone notifies no one. The broadcast is what reaches the screen, and
        // settling lets it be handled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
    }

    private static int actionBarColor(Activity activity) {
        View bar = activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        // mBackground is a private field of the platform's container view, read by reflection. It
        // must hold a ColorDrawable for the cast to work.
        return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
    }

    @Test
    public void networkChangesShowOnTheActionBarAndAReportedErrorOpensTheErrorScreen() {
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        // Two launches with approved terms bring Main to the front, the same way AccountsTest.main
        // does.
        host.launch();
        host.launch();
        MainActivity main = host.front(MainActivity.class);
        int up = main.getResources().getColor(R.color.action_bar_background);
        int down = main.getResources().getColor(R.color.action_bar_background_net_down);
        assertEquals(up, actionBarColor(main));
        network(false);
        assertEquals(down, actionBarColor(main));
        network(true);
        assertEquals(up, actionBarColor(main));

        // While online, a reported error opens ErrorReportingActivity. Its intent carries the
        // message as the handler formats it and a stack trace that includes this test's frames.
        ErrorHandler.reportError(main, new IllegalStateException("clip list broke"));
        host.settle();
        ErrorReportingActivity error = host.front(ErrorReportingActivity.class);
        assertEquals("java.lang.IllegalStateException: clip list broke: clip list broke\n\r",
                error.getIntent().getStringExtra(ErrorHandler.MESSAGE_KEY));
        assertTrue(error.getIntent().getStringExtra(ErrorHandler.STACK_TRACE_KEY).contains("ErrorsAndConnectivityTest"));
    }

    @Test
    public void offlineReportsAndErrorsShowTheNetworkToastFromAnyThreadAndOnlineErrorsTheOopsToast() throws Exception {
        // No terms or launch count are set, so the first launch's own screen is the one checked.
        Activity screen = host.launch();
        String networkDown = screen.getString(R.string.network_unavailable);
        network(false);

        // While offline, reportError shows the network toast and opens no error screen.
        ErrorHandler.reportError(screen, new RuntimeException("from a screen"));
        host.settle();
        assertEquals(networkDown, ShadowToast.getTextOfLatestToast());
        assertEquals(screen, host.front());

        ShadowToast.reset();
        // The report comes from a worker thread with a plain Object and no screen. Its toast is
        // seen only after the main looper settles.
        Thread worker = new Thread(() -> ErrorHandler.reportError(new Object(), new RuntimeException("from a worker")));
        worker.start();
        worker.join();
        host.settle();
        assertEquals(networkDown, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // showError gives the network toast while offline and the oops toast while online. Either
        // way the screen stays in front.
        ErrorHandler.showError(screen, new RuntimeException("shown offline"));
        host.settle();
        assertEquals(networkDown, ShadowToast.getTextOfLatestToast());

        network(true);
        ErrorHandler.showError(screen, new RuntimeException("shown online"));
        host.settle();
        assertEquals(screen.getString(R.string.oops_try_again_later), ShadowToast.getTextOfLatestToast());
        assertEquals(screen, host.front());
    }
}
