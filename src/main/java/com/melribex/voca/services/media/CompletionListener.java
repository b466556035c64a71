/*
 * Ends a playback by resetting the finished player to its idle state and then passing null to the
 * given callback, which must be non-null because it is called without a check.
 */
package com.melribex.voca.services.media;

import android.media.MediaPlayer;

import com.melribex.voca.services.media.async.ResultCallback;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    final ResultCallback callback;

    CompletionListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        callback.onResult(null);
    }
}
