/*
 * Wraps a SoundPool of up to four simultaneous streams and maps each loaded resource id to the
 * pool's sound id, so play can look that sound id up.
 */
package com.melribex.voca.services.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melribex.voca.util.ResourceHelper;

import java.util.HashMap;

public class SoundPlayer {
    private SoundPool soundPool;
    private HashMap soundIds;
    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context;

        // Set up the sound pool
        int maxStreams = 4;
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 100);
        // Set up the map of sound ids
        soundIds = new HashMap();
    }

    public void play(Integer resource) {
        // A resource that was never loaded gives null here, and unboxing that null throws
        // NullPointerException.
        int soundId = (Integer) soundIds.get(resource);
        float leftVolume = 1f;
        float rightVolume = 1f;
        int loop = 0;
        float rate = 1f;
        soundPool.play(soundId, leftVolume, rightVolume, 0, loop, rate);
    }

    public void loadSound(Integer resource) {
        int soundId = soundPool.load(context, resource.intValue(), 1);
        soundIds.put(resource, soundId);
    }

    /**
     * Resolves the raw resource by name and keys the map by the resolved id, so play must later be
     * called with that id, not with the name.
     */
    public void loadRawSound(String name) {
        int resId = ResourceHelper.getResourceId(context, "raw", name);
        int soundId = soundPool.load(context, resId, 1);
        soundIds.put(resId, soundId);
    }
}
