/*
 * Listener that AudioPlayer attaches for MediaPlayer's prepared event; onPrepared does nothing,
 * and AudioPlayer prepares the player synchronously.
 */
package com.melribex.voca.services.media.record;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer owner;

    PreparedListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
