/*
 * A SurfaceView that shows a PCM waveform drawn by a VisualizerThread. The surface callbacks
 * control the thread. surfaceCreated sets surfaceReady, which the thread checks before it locks
 * the canvas. surfaceDestroyed interrupts the thread and joins it. startThread must run before
 * setBuffer, which hands sample arrays to the current thread.
 */
package com.melribex.voca.services.media.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AudioPCMVisualizer extends SurfaceView implements SurfaceHolder.Callback {
	private VisualizerThread visualizerThread;
	private SurfaceHolder holder;
	/**
	 * Read by the drawing thread on every pass; it is set here and never cleared.
	 */
	boolean surfaceReady;

    public AudioPCMVisualizer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        holder = getHolder();

        holder.addCallback(this);
        setFocusable(true);
    }

    public VisualizerThread getThread() {
        return visualizerThread;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the drawing thread and blocks until it has ended, retrying if interrupted, so
        // nothing still holds the canvas once the surface is gone. The null check allows
        // destruction before startThread.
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
     * Each call builds a new thread and replaces the field. A thread started earlier keeps running
     * unless stopThread reached it first.
     */
    public synchronized void startThread() {
        visualizerThread = new VisualizerThread(this, holder);
        visualizerThread.setName("Visualizer_" + System.currentTimeMillis());
        visualizerThread.start();
    }

    /**
     * Throws NullPointerException if called before startThread, because the thread field is still
     * null.
     */
    public void setBuffer(short[] buffer) {
        visualizerThread.setBuffer(buffer);
    }
}
