/*
 * Runs while AudioPlayer's MediaPlayer reports playing, and on each pass appends the music
 * stream's maximum volume level to the owner's list. When playback ends, it releases the player,
 * clears the field and hands the list to the callback.
 */
package com.melribex.voca.services.media.record;

import android.media.AudioManager;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.activities.ResultCallback;

class PlaybackThread extends Thread {
    final AudioPlayer owner;
    final ResultCallback callback;

    PlaybackThread(AudioPlayer owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void run() {
        try {
            // No sleep, so the list grows once per loop pass for as long as playback lasts.
            while(owner.player.isPlaying()) {
                int volume = owner.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                ErrorHandler.logDebug(owner.audioManager, String.valueOf(volume));
                owner.amplitudes.add(volume);
            }
            // The player is released and nulled before the callback runs, so the callback sees
            // owner.player as null.
            owner.player.release();
            owner.player = null;
            callback.onResult(owner.amplitudes);
        } catch (Exception e) {
            // On an exception the callback is not invoked.
            ErrorHandler.reportError(this, e);
        }
    }
}
