/*
 * Handles a playback error by passing null to the callback when one was given, then resetting the
 * player to idle; returning false tells the player the error was not handled.
 */
package com.melribex.voca.services.media;

import android.media.MediaPlayer;

import com.melribex.voca.services.media.async.ResultCallback;

final class ErrorListener implements MediaPlayer.OnErrorListener {

    final ResultCallback callback;

    ErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (callback != null) {
            callback.onResult(null);
        }

        mediaPlayer.reset();
        return false;
    }
}
