/*
 * Draws the live level graph for OnlineAudioVisualizer in an unthrottled loop while surfaceReady
 * is set. setAmplitude, called from another thread, replaces the latest value. Each frame pads the
 * history list with that value up to one entry per 20 ms since the first positive value. It then
 * draws every entry as a centred bar, plus a cursor line after the last. The history is read back
 * through getAmplitudes.
 */
package com.melribex.voca.services.media.record;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import com.melribex.voca.R;
import com.melribex.voca.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class OnlineVisualizerThread extends Thread {
    final OnlineAudioVisualizer owner;

    public List getAmplitudes() {
        return amplitudes;
    }

    /**
     * These fields are recomputed from the locked canvas on every frame.
     */
    float scale;
    int height;

    int width;
    private List amplitudes;

    private SurfaceHolder holder;
    private Bitmap bitmap;
    private Paint linePaint;
    private Paint backgroundPaint;
    private int amplitude;
    private Canvas canvas;
    /**
     * Milliseconds the full width represents.
     */
    private final long duration;
    /** When the first positive amplitude was drawn, in ms; 0 before. */
    private long firstStep;
    float pixelsPerStep;

    private final Paint centerPaint;

    public OnlineVisualizerThread(OnlineAudioVisualizer owner, SurfaceHolder holder, long duration) {
		this.owner = owner;
		this.holder = holder;
        this.duration = duration;
        linePaint = new Paint();
        linePaint.setStrokeWidth(2f);
        linePaint.setAntiAlias(true);
        linePaint.setColor(owner.getContext().getResources().getColor(R.color.visualizer_line));

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(3f);
        centerPaint.setColor(owner.getContext().getResources().getColor(R.color.visualizer_line));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ResourceHelper.getColor(owner.getContext(), R.color.visualizer));

        this.amplitude = 0;

        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	}

    public void drawFrame() {
        canvas = holder.lockCanvas(null);

        if (canvas != null) {

            height = canvas.getHeight();
            width = canvas.getWidth();

            // For example, 1000 px over 10000 ms gives 1000 / 10000 * 20 = 2 px per step.
            pixelsPerStep = (width / (float) duration) * AudioPlayer.UPDATE_INTERVAL;
            // Full scale 32767 spans the whole height.
            scale = height / (float) Short.MAX_VALUE;

            canvas.drawPaint(backgroundPaint);
            // Until the first positive reading, only the background is drawn, and the step clock
            // has not started.
            if (amplitude > 0) {
                // Frames are not paced, so the current amplitude is appended once per 20 ms step
                // since the first positive one, however many frames are drawn.
                if (firstStep == 0) {
                    firstStep = System.currentTimeMillis();
                }
                // For example, 65 ms after firstStep, 65 / 20 = 3, so the list grows to 4 entries
                // (indices 0 to 3), all holding the current value.
                while (amplitudes.size() <= (System.currentTimeMillis() - firstStep) / AudioPlayer.UPDATE_INTERVAL) {
                    amplitudes.add(amplitude);
                }
                float lastX = 0;
                int i;
                for (i = 0; i < amplitudes.size(); i++) {
                    float amp = (Integer) amplitudes.get(i) * scale;

                    lastX = i * pixelsPerStep;

                    float startY = height / 2 + (-1) * (amp / 2);
                    float stopY = height / 2 + (amp / 2);

                    canvas.drawLine(lastX, startY, lastX, stopY, linePaint);
                }

                // After the loop, i equals the list size, so the cursor sits one step to the right
                // of the last bar.
                canvas.drawLine(i * pixelsPerStep, 0, i * pixelsPerStep, height, centerPaint);
            }

            // lockCanvas gives null when the surface is unavailable. In that case the frame is
            // skipped and nothing is unlocked.
            holder.unlockCanvasAndPost(canvas);
        }
    }

	@Override
	public void run() {

        // Created on the drawing thread as it starts, so getAmplitudes returns null before this
        // point.
        amplitudes = new ArrayList();

		while (!interrupted()) {

            if (owner.surfaceReady) {
                drawFrame();
            }
        }

	}

    /**
     * Only the latest value between frames is kept; earlier readings are overwritten.
     */
    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
    }

    public void resizeBitmap(int width, int height) {
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
