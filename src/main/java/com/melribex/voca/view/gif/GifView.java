/*
 * Plays an animated GIF from a raw drawable resource, looking the resource up by the name given to
 * the constructor. The constructor decodes it once into a Movie and closes the stream. Each onDraw
 * then picks the frame from the time elapsed since the first draw and draws it, then requests
 * another draw, so the animation keeps running.
 */
package com.melribex.voca.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import com.melribex.voca.util.ResourceHelper;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    Movie fallbackMovie;
    long startTime;
    InputStream resourceStream = null;
    InputStream fallbackStream = null;
    Movie movie;

    public GifView(Context context, String assetName) {
        super(context);

        this.resourceStream = ResourceHelper.openRawResource(
                context, "drawable", assetName
        );

        // Decoding must finish before the stream is closed below, because the Movie reads its
        // bytes from this stream.
        this.movie = Movie.decodeStream(resourceStream);
        try {
            if (resourceStream != null)
                resourceStream.close();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long now = SystemClock.uptimeMillis();

        System.out.println("now=" + now);
        // The first draw fixes the start time, so playback begins at frame zero whenever the view
        // first appears.
        if (startTime == 0L)
            startTime = now;

        System.out.println("\tmoviestart=" + startTime);
        // The modulo makes the animation loop, so 2500 ms elapsed on a 1000 ms GIF shows 500 ms; a
        // GIF of duration zero (static or single-frame) stays at time zero.
        int relTime = movie.duration() == 0 ? 0 : (int)((now - startTime) % movie.duration());
        System.out.println("time=" + relTime + "\treltime=" + movie.duration());

        movie.setTime(relTime);

        // The GIF's top-left corner sits 20 px left of and 40 px above the view centre, so a
        // 200x200 view draws it at (80, 60).
        movie.draw(canvas, getWidth() / 2 - 20, getHeight() / 2 - 40);

        // Invalidating from inside onDraw schedules the next draw, which advances the frame on
        // every pass.
        this.invalidate();
    }
}
