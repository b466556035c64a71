/*
 * Test driver that keeps its own back stack of Robolectric ActivityControllers, with a states list
 * in step with it. Entries are marked DESTROYED instead of being removed. settle collects the
 * intents the app started from the shadow application and passes them to start. start either
 * records an intent in outside, delivers it as a new intent, or pauses the front activity, creates
 * or reorders the target and stops the old front. finish unwinds a finishing activity and resumes
 * the nearest live entry below it. Tests call launch first, then tap, back, advance and waitFor,
 * each of which ends in settle.
 */
package com.melribex.voca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android host's part under Robolectric, as the system does on a device: it starts the
 * launcher activity, then each activity the app asks for, drives their lifecycles in Android's
 * order (pause, create the next, stop; destroy what finished and resume what lies below), and runs
 * the main looper. Intents for other apps (browser, share chooser, store, camera) are kept in
 * {@link #outside}. It creates none of the app's classes itself.
 */
public class Host {
    /**
     * There is no paused mark because start and finish always stop or resume right after they
     * pause.
     */
    private static final int RESUMED = 0, STOPPED = 1, DESTROYED = 2;

    /**
     * stack and states share indexes, so every add or remove has to touch both lists at the same
     * position.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    private NetworkInfo network;
    /**
     * Holds intents that resolved to no activity or to another package, in the order they were
     * started. Videos.last reads the newest one for an action.
     */
    public final List<Intent> outside = new ArrayList<>();

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names MAIN/LAUNCHER, resolved through the PackageManager. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        Activity launcher = front();
        // A first launch hands on from a worker thread (the country lookup): give it time to.
        for (long end = System.currentTimeMillis() + 10000; ; sleep(20)) {
            settle();
            if (front() != launcher || System.currentTimeMillis() > end) {
                return front();
            }
        }
    }

    public Activity front() {
        // Scans from the top and skips DESTROYED entries, so a finished activity never counts as
        // the front. Returns null when nothing is alive.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (states.get(i) != DESTROYED) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T front(Class<T> type) {
        Activity front = front();
        if (!type.isInstance(front)) {
            throw new AssertionError("expected " + type.getSimpleName() + " in front, found "
                    + (front == null ? "nothing" : front.getClass().getSimpleName()));
        }
        return (T) front;
    }

    /** Runs what is due on the main looper, then starts and finishes activities, until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            // Runs queued main-thread work first, so startActivity or finish calls made by that
            // work are picked up in the same round.
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent next;
            // An activity created here may start or finish others in onCreate, so the outer loop
            // repeats until a whole round changes nothing.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (states.get(i) != DESTROYED && stack.get(i).get().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
        }
    }

    /** Lets time pass on the main looper (animations, delayed posts), then settles. */
    public void advance(long millis) {
        // For example, 250 ms runs as slices of 100, 100 and 50 ms, with a settle after each slice
        // so that activities started partway through get their lifecycle in time.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
            settle();
        }
    }

    /** The device's network: off, or back to the one it had. */
    public void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves whatever was active at the last off call. Calling off twice in a row therefore
        // leaves null to restore.
        if (!online) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** Waits for background work: settles and sleeps until the condition holds, or fails after the timeout. */
    public void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        // The deadline is on wall-clock time because the awaited work runs on real threads. settle
        // runs before each check so the main-looper callbacks of that work are delivered.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap on a view of the front activity or of the dialog in front. */
    public void tap(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    public View find(int id) {
        Dialog dialog = dialog();
        // A view in the front dialog wins. The front activity is searched only when the dialog
        // lacks the id, and that search throws if no activity is alive.
        View view = dialog == null ? null : dialog.findViewById(id);
        return view != null ? view : front().findViewById(id);
    }

    /** The dialog showing in front (the latest shown that is still showing), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips windows that are no longer showing, because ShadowDialog
        // keeps every dialog ever shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public void back() {
        front().onBackPressed();
        settle();
    }

    /** Draws the front activity and the dialog in front of it to a PNG file. */
    public File screenshot(File file) throws Exception {
        settle();
        View decor = front().getWindow().getDecorView();
        // Uses the decor view's laid-out size. Bitmap.createBitmap throws if the width or height
        // is zero, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog window over the activity. For example, a 720 px wide decor and a
            // 600 px wide dialog give an x offset of 60.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        PackageManager pm = app().getPackageManager();
        ResolveInfo resolved = pm.resolveActivity(intent, 0);
        // A null resolution, or an activity in another package, is not launched. The intent is
        // only recorded so that a test can play that app's part.
        if (resolved == null || !app().getPackageName().equals(resolved.activityInfo.packageName)) {
            outside.add(intent);
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(info.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        int top = topIndex();
        Activity front = front();
        boolean toFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
        // When the same class is on top and the intent has REORDER_TO_FRONT or the activity is
        // singleTop, the running instance gets onNewIntent and stays resumed, without a pause.
        if (front != null && front.getClass() == type && (toFront || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
            stack.get(top).newIntent(intent);
            return;
        }
        if (front != null) {
            stack.get(top).pause();
        }
        // With REORDER_TO_FRONT, a live instance lower in the stack is moved to the top and
        // restarted instead of a second one being created.
        int existing = toFront ? indexOf(type) : -1;
        if (existing >= 0) {
            ActivityController<? extends Activity> c = stack.remove(existing);
            states.remove(existing);
            stack.add(c);
            states.add(RESUMED);
            c.newIntent(intent).restart().resume();
        } else {
            // setup runs create, start, postCreate, resume and visible. The new activity is
            // therefore resumed before the previous one is stopped.
            stack.add(Robolectric.buildActivity(type, intent).setup());
            states.add(RESUMED);
        }
        if (front != null) {
            // The old front is looked up again by instance, because the reorder above may have
            // shifted indexes and made top stale.
            stack.get(stack.indexOf(controllerOf(front))).stop();
            states.set(stack.indexOf(controllerOf(front)), STOPPED);
        }
    }

    private void finish(int i) {
        ActivityController<? extends Activity> c = stack.get(i);
        // Only the top entry hands focus down. It pauses, the nearest live entry below it is
        // restarted and resumed unless that entry is also finishing, and then the top stops.
        boolean wasTop = i == topIndex();
        if (wasTop) {
            c.pause();
            int below = -1;
            for (int j = i - 1; j >= 0; j--) {
                if (states.get(j) != DESTROYED) {
                    below = j;
                    break;
                }
            }
            if (below >= 0 && !stack.get(below).get().isFinishing()) {
                stack.get(below).restart().resume();
                states.set(below, RESUMED);
            }
            c.stop();
        } else if (states.get(i) == RESUMED) {
            c.pause().stop();
        }
        // The entry is kept and marked DESTROYED rather than removed, so the index loop in settle
        // stays valid while it calls finish.
        c.destroy();
        states.set(i, DESTROYED);
    }

    private int topIndex() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (states.get(i) != DESTROYED) {
                return i;
            }
        }
        return -1;
    }

    private int indexOf(Class<?> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (states.get(i) != DESTROYED && stack.get(i).get().getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }
}
