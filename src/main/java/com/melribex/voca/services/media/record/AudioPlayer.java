/*
 * Plays an audio file through MediaPlayer on the music stream. While it plays, a PlaybackThread
 * fills a shared list. After the player is released, the thread hands that list to the callback.
 * The constructor prepares the player synchronously, so startPlayback can start it at once.
 */
package com.melribex.voca.services.media.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {

    /**
     * Step in ms between samples. The visualizers divide their time span by it to get pixels per
     * step.
     */
    public static final long UPDATE_INTERVAL = 20;
	MediaPlayer player;
	/**
	 * Raw list that PlaybackThread fills with Integer values and then passes to the callback.
	 */
	List amplitudes;
    AudioManager audioManager;
	
	private boolean playing;
	private Thread playbackThread;
	
	public AudioPlayer(Context ctx, String url, boolean isLocal) throws IOException {
        audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		amplitudes = new ArrayList();
	    player = new MediaPlayer();
	    player.setOnPreparedListener(new PreparedListener(this));

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Names that are not local are resolved to a file path through FileUtils; local ones are
        // used as given.
        String path = !isLocal ? FileUtils.getFilePath(url) : url;
	        
	    try {
	        player.setDataSource(path);
	    
	        player.prepare();
	    } catch (IOException e) {
	        // The player is released before the failure goes to the caller.
	        player.release();
	        throw e;
	    }
	    
	}
	
	/**
	 * Starts the player, then the thread that watches it. Any failure is only reported, and the
	 * callback then never runs.
	 */
	public void startPlayback(ResultCallback callback) {
		try {
			playing = true;
			player.start();
			playbackThread = new PlaybackThread(this, callback);
			
			playbackThread.start();
			
			
		} catch(Exception e) {
            ErrorHandler.reportError(this, e);
		}

	}

}
