/*
 * Exercises the recording layer under Robolectric: a RateLimitedLoop and a BackgroundWorker driven
 * from the test thread, the two visualizer views and their drawing threads, and the two recorders.
 * Drawing threads are started, interrupted and joined by hand. A proxy SurfaceHolder whose
 * lockCanvas returns a bitmap-backed Canvas lets the online drawing loop run with no real surface.
 * Each recorder test picks a MediaRecorder shadow through @Config: Videos.Microphone for a
 * recording that works, and BusyMicrophone for one whose start throws.
 */
package com.melribex.voca.services.media.record;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.melribex.voca.Videos;
import com.melribex.voca.services.media.async.BackgroundWorker;
import com.melribex.voca.services.media.async.RateLimitedLoop;
import com.melribex.voca.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/** The recorders, the visualizers' drawing threads, and the background loop and worker, run directly. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {

    /** A microphone that another app holds: start fails, as on a device. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        /**
         * Only start is overridden, so the recorder's other calls keep ShadowMediaRecorder's
         * behaviour and the failure comes exactly at start.
         */
        @Implementation
        @Override
        protected void start() {
            throw new IllegalStateException("start failed");
        }
    }

    @Test
    public void aLoopTicksOncePerIntervalAndAWorkerShowsItsProgressUntilItsResult() throws Exception {
        // A one-element array, so the lambda can increment a count declared outside it.
        int[] ticks = {0};
        // The loop runs on the test thread until the 300 ms deadline passes. The bound of 4 ticks
        // in that window is what the test takes as rate limiting; an unthrottled loop would tick
        // far more often.
        long end = System.currentTimeMillis() + 300;
        new RateLimitedLoop(0.1, () -> ticks[0]++, 1).runWhile(() -> System.currentTimeMillis() < end);
        assertTrue(ticks[0] + " ticks", ticks[0] <= 4);

        // setup() brings the activity to resumed, so the worker's progress dialog has a window to
        // show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        // The task calls its callback at once with "done" and result::set records it, so a
        // non-null result marks the worker's end.
        new BackgroundWorker(activity, 10000, "Working", false, "worker", callback -> callback.onResult("done"), result::set)
                .startOnMainThread();
        // The progress dialog must already be showing when startOnMainThread returns, before any
        // looper idling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Polls at most 100 times at 20 ms each, about 2 s. Each pass idles the main looper so
        // that anything posted back to the main thread is delivered. The loop stops as soon as the
        // result arrives.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the result is in, the progress dialog must be gone.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void visualizersStopWhenTheirSurfaceGoesDrawWideSurfacesAndAddOneAmplitudePerStep() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AudioPCMVisualizer pcm = new AudioPCMVisualizer(context, null);
        // surfaceDestroyed runs once before startThread, so the PCM visualizer starts its thread
        // on a surface already destroyed. The later surfaceDestroyed call must still return.
        pcm.surfaceDestroyed(pcm.getHolder());
        pcm.startThread();
        OnlineAudioVisualizer online = new OnlineAudioVisualizer(context, null);
        online.startThread(5000);
        // Both surfaceDestroyed calls run on a daemon thread. If either waits forever on its
        // drawing thread, join(5000) times out and the assertion fails instead of the test
        // hanging.
        Thread destroy = new Thread(() -> {
            pcm.surfaceDestroyed(pcm.getHolder());
            online.surfaceDestroyed(online.getHolder());
        });
        destroy.setDaemon(true);
        destroy.start();
        destroy.join(5000);
        assertFalse("the surfaces' destruction still waits", destroy.isAlive());

        // drawWaveform must complete without throwing on a 3000 by 100 canvas.
        new VisualizerThread(pcm, pcm.getHolder()).drawWaveform(new Canvas(Bitmap.createBitmap(3000, 100, Bitmap.Config.ARGB_8888)));

        Bitmap bitmap = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888);
        // Only lockCanvas is answered, with a Canvas over the 500 by 100 bitmap; every other
        // SurfaceHolder method returns null.
        SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
        // Marked ready directly, because the proxy surface never goes through the view's surface
        // callbacks.
        online.surfaceReady = true;
        OnlineVisualizerThread drawing = new OnlineVisualizerThread(online, surface, 5000);
        // A fixed amplitude is set before start, so every drawing step has a value to add.
        drawing.setAmplitude(1000);
        drawing.start();
        // After about 200 ms the thread is interrupted and joined, so the list is read only after
        // it has stopped changing.
        Thread.sleep(200);
        drawing.interrupt();
        drawing.join();
        int steps = drawing.getAmplitudes().size();
        // Between 1 and 12 entries in 200 ms. At least one step ran, and steps are spaced about
        // 16.7 ms apart or more (200 / 12) rather than added in a busy loop.
        assertTrue(steps + " amplitudes in 200 ms", steps > 0 && steps <= 12);
    }

    @Test
    @Config(shadows = Videos.Microphone.class)
    public void aRecordingIsWrittenWhenItStops() {
        // The temp file is deleted first, so a positive length proves that this recording wrote
        // it.
        File temp = new File(FileUtils.getFilePath(AudioRecorder.TEMP_FILE));
        temp.delete();
        // No sleep sits between record and stopRecording: the file must have content as soon as
        // stopRecording returns.
        AudioRecorder recorder = new AudioRecorder(null);
        recorder.record();
        recorder.stopRecording();
        assertTrue(temp.length() > 0);
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aRecorderThatCannotStartIsReleasedForTheNextTry() {
        // With BusyMicrophone, start throws. The callback must never report a start, and the
        // recorder field is left null, which the test takes as released for the next try.
        OnlineRecorder recorder = new OnlineRecorder(null);
        recorder.record(result -> fail("started"));
        assertNull(recorder.recorder);
    }
}
