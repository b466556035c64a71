/*
 * Draws a waveform of the latest short PCM buffer for AudioPCMVisualizer. It loops until
 * interrupted and draws only while surfaceReady is set. setBuffer swaps the array from another
 * thread, and drawWaveform reads the volatile field once per frame. Each frame locks the canvas,
 * paints the background and the line, and posts the canvas in finally.
 */
package com.melribex.voca.services.media.record;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;

public class VisualizerThread extends Thread {
    final AudioPCMVisualizer owner;

    private SurfaceHolder holder;
    private volatile short[] buffer;
    private Bitmap bitmap;
    private Paint linePaint;
    private Paint backgroundPaint;
    /**
     * 1 means not yet measured; the first frame's height is kept for all later frames.
     */
    private int canvasHeight = 1;

    public VisualizerThread(AudioPCMVisualizer owner, SurfaceHolder holder) {
        this.owner = owner;
        this.holder = holder;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(5f);
        linePaint.setColor(Color.WHITE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xfaff0033);

        // 2048 zero samples, so frames drawn before setBuffer show a flat line.
        buffer = new short[2048];
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    }

    public void drawWaveform(Canvas canvas) {
        // One array for the whole frame, even if setBuffer swaps in another meanwhile.
        short[] buffer = this.buffer;
        if (canvasHeight == 1) {
            canvasHeight = canvas.getHeight();
        }

        canvas.drawPaint(backgroundPaint);
        int h = canvasHeight;
        int w = canvas.getWidth();

        // Starts at buffer.length / width, at least 1, and then takes one sample per pixel until
        // the buffer ends. For example, 2048 samples on 1024 px start at j = 2.
        int j = Math.max(1, buffer.length / canvas.getWidth());
        // Each sample is drawn at half this scale, so a full-scale 32767 reaches about h/4 from
        // the centre. For example, with h = 400, 32767 * 400 / 32768 / 2 ≈ 200 / 2 = 100 px.
        final float scale = h / 32768f;

        // A width of zero or less draws no line.
        if (0 >= w) {
            canvas.save();
        } else {
            // Each segment joins sample j-1 to sample j over one pixel. The loop stops at the
            // width or at the end of the buffer, whichever comes first.
            for (int i = 0; i < w - 1 && j < buffer.length; i++, j++) {
                float yDown = buffer[j - 1] * scale;
                float yUp = buffer[j] * scale;
                canvas.drawLine(i, h / 2 + yDown / 2, i + 1, h / 2 + yUp / 2, linePaint);
            }
        }

    }

    @Override
    public void run() {
        while (!interrupted()) {
            Canvas c = null;

            try {
                if (owner.surfaceReady) {
                    c = holder.lockCanvas(null);
                    synchronized (holder) {
                        if (c != null) {
                            drawWaveform(c);
                        }
                    }
                }
            } finally {
                // Unlocking in finally posts the canvas even if drawing throws.
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
        }
    }

    public void setBuffer(short[] buffer) {
        synchronized (this.buffer) {
            this.buffer = buffer;
        }
    }
}
