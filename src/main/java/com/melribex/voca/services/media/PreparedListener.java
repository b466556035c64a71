/*
 * Once a player is prepared, applies the stored volume to both the left and right channels, then
 * passes null to the callback if one was given.
 */
package com.melribex.voca.services.media;

import android.media.MediaPlayer;

import com.melribex.voca.services.media.async.ResultCallback;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

    final float volume;
    final ResultCallback callback;

    PreparedListener(float volume, ResultCallback callback) {
        this.volume = volume;
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setVolume(volume, volume);
        if (callback != null) {
            callback.onResult(null);
        }

    }
}
