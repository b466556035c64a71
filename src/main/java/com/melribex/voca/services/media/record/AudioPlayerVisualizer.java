/*
 * A View that draws a vertical pointer line at currentPoint's position, or clears the canvas when
 * the point is silent. A PlayerVisualizerThread moves currentPoint along the points list and posts
 * redraws to the UI thread. startPlayback begins a new thread; stopPlayback asks the current one
 * to stop and redraws.
 */
package com.melribex.voca.services.media.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.melribex.voca.R;

import java.util.List;

public class AudioPlayerVisualizer extends View {

    private PlayerVisualizerThread playerThread;
    private final Paint linePaint;

    /**
     * Written by PlayerVisualizerThread and ClearTask and read in onDraw; null draws nothing.
     */
    AmplitudePoint currentPoint;

    List points;
    /**
     * Time span the view's width covers. For example, 1000 px over 5000 ms gives 1000 / 5000 * 20
     * = 4 px per step.
     */
    long durationMs = 5000L;

    public AudioPlayerVisualizer(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(getContext().getResources().getColor(R.color.visualizer_pointer));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPoint != null) {
            if (currentPoint.positioned) {
                canvas.drawLine(currentPoint.position, 0, currentPoint.position, getHeight(), linePaint);
            } else if (currentPoint.silent) {
                // A transparent CLEAR wipes any pointer drawn earlier.
                canvas.drawColor(0x00FFFFFF, PorterDuff.Mode.CLEAR);
            }
        }
    }

    /**
     * PlayerVisualizerThread uses only the size of this list, reading it from its own thread.
     */
    public synchronized void setPoints(List points) {
        this.points = points;
    }

    public synchronized void stopPlayback() {
        if (playerThread != null) {
            playerThread.requestStop();
            invalidate();
        }
    }

    public synchronized void startPlayback(long offset) {
        playerThread = new PlayerVisualizerThread(this, offset);
        playerThread.setName("PlayerVisualizer_" + System.currentTimeMillis());
        playerThread.start();
    }
}
