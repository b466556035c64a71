/*
 * Waits for OnlineRecorder's stopRequested flag, checking every 100 ms for up to 20 rounds (about
 * 2 s). When the flag is set, it stops, resets and releases the recorder and clears the field. On
 * a failure it releases and clears the recorder. The field is cleared at the end in every case, so
 * a later record call builds a new recorder.
 */
package com.melribex.voca.services.media.record;

class StopRecorderTask implements Runnable {
    final OnlineRecorder owner;

    StopRecorderTask(OnlineRecorder onlineRecorder) {
        super();
        owner = onlineRecorder;
    }

    @Override
    public void run() {
        int counter = 0;
        // The loop ends once the recorder field is null or after 20 rounds.
        while (owner.recorder != null && counter < 20) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                if (owner.stopRequested) {
                    // The flag is cleared before stopping, so the next recording starts with it
                    // false.
                    owner.stopRequested = false;
                    owner.recorder.stop();
                    owner.recorder.reset();
                    owner.recorder.release();
                    owner.recorder = null;
                }
                // A round that throws skips this count, but the catch nulls the recorder, so the
                // loop exits anyway.
                counter++;
            } catch (Exception e) {
                try {
                    owner.recorder.release();
                    owner.recorder = null;
                } catch (Exception err) {
                    owner.recorder = null;
                }
            }
        }

        // Also clears the field on timeout, when stop was never requested.
        owner.recorder = null;
    }
}
