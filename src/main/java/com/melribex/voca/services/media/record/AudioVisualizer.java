/*
 * An ImageView that draws a stored list of amplitudes as vertical bars centred on the middle line,
 * one bar per 20 ms step. The bars span range ms across the width. setAmplitudes replaces the list
 * and the paint colour, then triggers a redraw.
 */
package com.melribex.voca.services.media.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melribex.voca.R;

import java.util.List;

public class AudioVisualizer extends ImageView {

    /**
     * Milliseconds the full width represents. With 1000 px, each 20 ms step is 1000 / 5000 * 20 =
     * 4 px.
     */
    private float range = 5000.0f;
    private Paint paint = new Paint();
    private List amplitudes;

    public AudioVisualizer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        paint.setColor(getContext().getResources().getColor(R.color.color_9));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no list there is nothing to draw.
        if (canvas == null || amplitudes == null || range == 0) {
            return;
        }
        final float height = canvas.getHeight();
        final float width = canvas.getWidth();

        final float pixelsPerStep = (width / range) * AudioPlayer.UPDATE_INTERVAL;
        // Maps a full-scale 32767 amplitude to the whole height.
        final float scale = height / Short.MAX_VALUE;

        for (int i = 0; i < amplitudes.size(); i++) {
            // Entries must be Integer; any other type throws ClassCastException here.
            float amplitude = (Integer) amplitudes.get(i) * scale;
            // Bars are at least 2 px tall, so silent steps still show.
            amplitude = amplitude > 2.0f ? amplitude : 2.0f;
            canvas.drawLine(i * pixelsPerStep, height / 2 + (-1) * amplitude / 2, i * pixelsPerStep, height / 2 + amplitude / 2, paint);
        }
    }

    public void setAmplitudes(List amplitudes, String color) {
        // The colour string is parsed as a signed decimal ARGB int, e.g. "-16777216" is
        // 0xFF000000, opaque black. A non-numeric string throws NumberFormatException.
        this.setAmplitudesWithColor(amplitudes, color != null ? Integer.parseInt(color) : null);
    }

    public void setAmplitudesWithColor(List amplitudes, Integer color) {
        // A fresh Paint on each call, so a null colour falls back to the default resource colour.
        paint = new Paint();
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        paint.setColor(color != null ? color : getContext().getResources().getColor(R.color.color_9));
        this.amplitudes = amplitudes;
        this.invalidate();
    }

}
