/*
 * A SurfaceView that shows a live recording level. setAmplitude passes readings to an
 * OnlineVisualizerThread, which keeps a history and draws it. getVisualizerPoints returns that
 * history afterwards. surfaceReady gates drawing, surfaceChanged resizes the thread's bitmap, and
 * surfaceDestroyed interrupts the thread and joins it.
 */
package com.melribex.voca.services.media.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class OnlineAudioVisualizer extends SurfaceView implements SurfaceHolder.Callback {
	private OnlineVisualizerThread visualizerThread;
	private SurfaceHolder holder;
	boolean surfaceReady;

    public OnlineAudioVisualizer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        holder = getHolder();

        holder.addCallback(this);
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (visualizerThread != null) {
            visualizerThread.resizeBitmap(width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the drawing thread and waits for it to finish before the surface goes away. The
        // null check allows destruction before startThread.
        stopThread();
        boolean retry = true;
        while (retry) {
            try {
                if (visualizerThread != null) visualizerThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    public synchronized void stopThread() {
        if (visualizerThread != null) {
            visualizerThread.interrupt();
        }
    }

    /**
     * durationMs is the time span the full width represents. A thread started earlier is not
     * stopped here.
     */
    public synchronized void startThread(long durationMs) {
        visualizerThread = new OnlineVisualizerThread(this, holder, durationMs);
        visualizerThread.setName("Visualizer_" + System.currentTimeMillis());
        visualizerThread.start();
    }

    public void setAmplitude(int amplitude) {
        // avoid NPE
        if (visualizerThread != null && !visualizerThread.isInterrupted()) {
            visualizerThread.setAmplitude(amplitude);
        }
    }

    /**
     * Returns the thread's live list, not a copy, and it keeps growing while the thread draws. It
     * is null until the thread's run has begun. The call throws NullPointerException before
     * startThread.
     */
    public List getVisualizerPoints() {
        return visualizerThread.getAmplitudes();
    }
}
