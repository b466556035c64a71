/*
 * Holds a media player with its message key and the wall-clock millisecond time at which
 * registerPlayer created the entry.
 */
package com.melribex.voca.services.media;

import android.media.MediaPlayer;

public class PlaybackEntry {
    public MediaPlayer player;
    public long startTime;
    public String key;

    public PlaybackEntry(MediaPlayer player, long startTime, String key) {
        this.player = player;
        this.startTime = startTime;
        this.key = key;
    }
}
