/*
 * Opens an AudioRecord through the owner's createAudioRecord, then reads PCM into a local buffer
 * until interrupted. It then stops the record and releases it in finally whenever it exists.
 */
package com.melribex.voca.services.media.record;

import com.melribex.voca.errors.ErrorHandler;

class RecordingThread extends Thread {
    final AudioRecorder owner;

    RecordingThread(AudioRecorder owner) {
        this.owner = owner;
    }

    public void run() {
        try {

            // Null when no format initialized; startRecording then throws, and the exception is
            // reported.
            owner.audioRecord = owner.createAudioRecord();

            // Sized by the bufferSize that createAudioRecord stored just above.
            short[] buffer = new short[owner.bufferSize];

            owner.audioRecord.startRecording();

            while (!interrupted()) {
                // Each read overwrites the buffer; the samples are not passed anywhere else here.
                owner.audioRecord.read(buffer, 0, owner.bufferSize);
            }

            owner.audioRecord.stop();

        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
        } finally {
            if (owner.audioRecord != null) {
                owner.audioRecord.release();
            }
        }
    }
}
