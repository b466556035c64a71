/*
 * Combines short sound effects with static playback bookkeeping. The constructor preloads five raw
 * sounds through the inherited sound pool, and play starts this instance's MediaPlayer unless the
 * locally stored mute flag is set. The static maps of PlaybackEntry and ButtonEntry objects keyed
 * by string id are shared by every instance. playVideo wires a VideoView to this package's
 * listeners before starting it.
 */
package com.melribex.voca.services.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.services.media.async.ResultCallback;
import com.melribex.voca.services.media.record.AudioPlayerVisualizer;
import com.melribex.voca.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MusicPlayer extends SoundPlayer {
    public static final String SINGLE_TONE_MP_ID = "SINGLE_TONE_MP_ID";
    /**
     * Maps ids to PlaybackEntry objects; a second registration under the same id replaces the
     * first.
     */
    private static Map players = new HashMap();
    /**
     * Maps ids to ButtonEntry objects; registerVisualizer keeps each button under at most one id.
     */
    private static Map visualizers = new HashMap();
    private MediaPlayer mediaPlayer;

    public MusicPlayer(Context context) {
        super(context);
        loadSound(R.raw.sent);
        loadSound(R.raw.button_down);
        loadSound(R.raw.pop);
        loadSound(R.raw.message);
        loadSound(R.raw.toast);
    }

    public static void playVideo(VideoView videoView, float volume, String file, ResultCallback callback) {
        playVideo(videoView, volume, file, callback, null, null);
    }

    /**
     * The URI and listeners are set first, and seekTo(0) comes before start so playback begins at
     * the file's start; completionCallback must be non-null because CompletionListener calls it
     * unchecked.
     */
    public static void playVideo(VideoView videoView, float volume, final String file, ResultCallback completionCallback, ResultCallback preparedCallback, ResultCallback errorCallback) {
        videoView.setVideoURI(FileUtils.getFileUri(file));
        videoView.setOnPreparedListener(new PreparedListener(volume, preparedCallback));
        videoView.setOnCompletionListener(new CompletionListener(completionCallback));
        videoView.setOnErrorListener(new ErrorListener(errorCallback));
        videoView.requestFocus();
        videoView.seekTo(0);
        videoView.start();
    }

    public void play() throws IOException {
        play(true);
    }

    public void play(boolean restart) throws IOException {

        Boolean soundsOff = false;
        if (Application.localStore != null) {
            soundsOff = Application.localStore.getBoolean("MUTE_SOUNDS");
        }
        // A missing store and a null flag both count as sounds on, so only an explicit true mutes.
        if (soundsOff == null || !soundsOff) {
            // When the player is already playing and restart is true, stop is followed by a
            // synchronous prepare because a stopped MediaPlayer cannot start again until it is
            // prepared; with restart false, start on a playing player leaves it running.
            if(mediaPlayer.isPlaying()) {
                if(restart) {
                    mediaPlayer.stop();
                    mediaPlayer.prepare();
                }
            }
            
            mediaPlayer.start();
        }
    }

    public static PlaybackEntry registerPlayer(String message_id, MediaPlayer mp) {
        PlaybackEntry playbackEntry = new PlaybackEntry(mp, System.currentTimeMillis(), message_id);
        players.put(message_id, playbackEntry);
        return playbackEntry;
    }

    public static void registerVisualizer(String id, ImageButton ib, AudioPlayerVisualizer visualizer) {
        // Removal happens in a second pass because removing from the map while iterating its key
        // set would throw ConcurrentModificationException; for example, registering button B under
        // id 7 first drops B's old entry under id 3.
        Set keys = visualizers.keySet();
        List keysToRemove = new ArrayList();
        Iterator keysIterator = keys.iterator();

        while (keysIterator.hasNext()) {
            String key = (String) keysIterator.next();
            ButtonEntry be = (ButtonEntry) visualizers.get(key);
            if (be.button.equals(ib)) {
                keysToRemove.add(key);
            }
        }

        Iterator keysToRemoveIterator = keysToRemove.iterator();

        while (keysToRemoveIterator.hasNext()) {
            String k = (String) keysToRemoveIterator.next();
            visualizers.remove(k);
        }
        visualizers.put(id, new ButtonEntry(ib, visualizer));
    }

    public static ButtonEntry getVisualizer(String id) {
        return (ButtonEntry) visualizers.get(id);
    }

    public static PlaybackEntry getPlayer(String id) {
        return (PlaybackEntry) players.get(id);
    }

    public static void removePlayer(String id) {
        if (players.containsKey(id)) {
            players.remove(id);
        }
    }
}
