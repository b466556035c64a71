/*
 * Records the microphone to a temp file with MediaRecorder, and runs an AmplitudeThread that
 * forwards levels to the listener. Stopping happens in two phases. stopRecording interrupts the
 * amplitude thread, which sets stopRequested. A separate thread running StopRecorderTask waits for
 * that flag, then stops, resets and releases the recorder and clears the field. recorder and
 * stopRequested are volatile because these threads share them.
 */
package com.melribex.voca.services.media.record;

import android.media.MediaRecorder;
import android.os.Build;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.PositionListener;
import com.melribex.voca.view.activities.ResultCallback;

public class OnlineRecorder {
	public static final long UPDATE_INTERVAL = 20;
	public static final String TEMP_FILE = "temp.mp3";
	
	volatile MediaRecorder recorder;
	private Thread recordThread;
	volatile boolean stopRequested = false;
	
	PositionListener activity;
	
	public OnlineRecorder(PositionListener activity) {
		this.activity = activity;
	}
	
	public void record(ResultCallback callback) {
    	try {
    		// Only one recording at a time. A call while recorder is non-null does nothing, and
    		// the callback is not invoked.
    		if(recorder == null) {
				recorder = new MediaRecorder();
				recorder.setOutputFile(FileUtils.getFilePath(TEMP_FILE));
                // API 10 and up uses the voice-recognition source with AAC in 3GP at 44.1 kHz;
                // older levels use the plain mic with AMR narrowband at 8 kHz.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
                    recorder.setAudioSamplingRate(44100);
                    recorder.setAudioEncodingBitRate(44800);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                } else {
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setAudioSamplingRate(8000);
                    recorder.setAudioEncodingBitRate(12200);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                }

				
				
				recorder.prepare();   // Must be called before start().
				recorder.start();   // Recording is now started
				
				// The amplitude thread starts only after start, so its polls read a running
				// recorder.
				recordThread = new AmplitudeThread(this);
	    		recordThread.start();
	    		
	    		// On success the callback receives null.
	    		callback.onResult(null);
	    		
            }
    		

		} catch (Exception e) {
            // Errors are reported only, and the callback is not invoked. The recorder is released
            // and cleared, so a later call starts a fresh one.
            ErrorHandler.reportError(this, e);
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
		} 
    }
	
	public synchronized void stopRecording() {
		if (recordThread != null) {
			recordThread.interrupt();
		}
		// The stop task is scheduled even when no amplitude thread exists. It then gives up after
		// its 20 rounds and clears the field.
		scheduleStop();
	}
	
	/**
	 * The stop runs on its own thread because StopRecorderTask sleeps in 100 ms steps.
	 */
	private void scheduleStop() {
		Thread stopThread = new Thread(new StopRecorderTask(this));
		stopThread.start();
		
	}
    
}
