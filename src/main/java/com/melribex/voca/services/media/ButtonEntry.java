/*
 * Pairs an image button with the visualizer drawn for it; MusicPlayer stores these in its static
 * map, keyed by an id.
 */
package com.melribex.voca.services.media;

import android.widget.ImageButton;

import com.melribex.voca.services.media.record.AudioPlayerVisualizer;

public class ButtonEntry {
    public ImageButton button;
    public AudioPlayerVisualizer visualizer;

    public ButtonEntry(ImageButton button, AudioPlayerVisualizer visualizer) {
        this.button = button;
        this.visualizer = visualizer;
    }
}
