/*
 * Records the microphone into a temp file through MediaRecorder. In parallel, a RecordingThread
 * reads raw PCM through an AudioRecord. createAudioRecord tries formats until one initializes, and
 * it stores that format's settings in fields that the thread uses for its buffer. record starts
 * both; stopRecording interrupts the thread and stops and releases the MediaRecorder.
 */
package com.melribex.voca.services.media.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.PositionListener;

public class AudioRecorder {

    public static final String TEMP_FILE = "temp.mp3";
	
	AudioRecord audioRecord;
	int bufferSize;
	private short channelConfig, audioFormat;
	private int sampleRate;

    private MediaRecorder recorder;

	
	private Thread recordThread;
	private Thread auxThread;

	private PositionListener activity;

    /**
     * Only this one rate is tried.
     */
    private static int[] SAMPLE_RATES = new int[] { 8000  };
    private static Boolean supported;
	
	public AudioRecorder(PositionListener activity) {
		this.activity = activity;
	}
	
	/**
	 * Tries 16-bit before 8-bit and stereo before mono at each rate. The first AudioRecord that
	 * reaches STATE_INITIALIZED is returned, and its settings are kept in the fields. Returns null
	 * if no combination works.
	 */
	public AudioRecord createAudioRecord() {
        for (int sampleRate : SAMPLE_RATES) {
            for (short audioFormat : new short[] { AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT }) {
                for (short channelConfig : new short[] { AudioFormat.CHANNEL_IN_STEREO, AudioFormat.CHANNEL_IN_MONO }) {
                    try {
                        ErrorHandler.logDebug(this, "Attempting rate " + sampleRate + "Hz, bits: " + audioFormat + ", channel: "
                                + channelConfig);
                        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

                        // getMinBufferSize returns ERROR_BAD_VALUE for parameters the device
                        // rejects, and those combinations are skipped.
                        if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channelConfig, audioFormat, bufferSize);

                            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                                this.sampleRate = sampleRate;
                                this.audioFormat = audioFormat;
                                this.channelConfig = channelConfig;
                                this.bufferSize = bufferSize;
                                return audioRecord;
                            }
                            // A record that failed to initialize is released before the next
                            // combination is tried.
                            audioRecord.release();
                        }
                    } catch (Exception e) {
                        // An exception for one combination moves on to the next rather than
                        // aborting the search.
                        ErrorHandler.logWarning(this, sampleRate + "Exception, keep trying.");
                    }
                }
            }
        }
        return null;
    }

    public void record() {

        try {

            // The thread is created first but started only after the MediaRecorder is running.
            recordThread = new RecordingThread(this);

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // API 10 and up records AAC in MPEG-4 at 44.1 kHz; older levels record AMR narrowband
            // in 3GP at 8 kHz.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(96000);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setAudioSamplingRate(8000);
                recorder.setAudioEncodingBitRate(12200);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }

			// MediaRecorder requires the output format before the encoder, and prepare before
			// start, so this order must hold.
			recorder.setOutputFile(FileUtils.getFilePath(TEMP_FILE));
			recorder.prepare();
			recorder.start();

            recordThread.start();

        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
        }
    }

    /**
     * Splits a short into two bytes, low byte first. For example, 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToBytes(short in) {
        byte[] res = new byte[2];
        res[0] = (byte) (in & 0xff);
        // The short is widened to int before the shift, and the mask keeps only bits 8 to 15, so
        // -1 (0xFFFF) still gives 0xFF.
        res[1] = (byte) (in >>> 8 & 0xff);
        return res;
    }

    /**
     * Interrupting ends the RecordingThread loop, which then stops and releases the AudioRecord.
     * The MediaRecorder is stopped and released here.
     */
    public synchronized void stopRecording() {
        if (recordThread != null) {
            recordThread.interrupt();
            release();
        }
    }

    /**
     * stop must precede release on a MediaRecorder that has started.
     */
    private void release() {
        recorder.stop();
        recorder.release();
    }
}
