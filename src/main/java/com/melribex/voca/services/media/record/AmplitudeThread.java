/*
 * Polls the owning OnlineRecorder's MediaRecorder for its peak level in a tight loop until
 * interrupted. Each nonzero reading goes to the owner's listener and sets the shared volatile
 * stopRequested flag, which StopRecorderTask polls.
 */
package com.melribex.voca.services.media.record;

import com.melribex.voca.errors.ErrorHandler;

class AmplitudeThread extends Thread {
    final OnlineRecorder owner;

    AmplitudeThread(OnlineRecorder owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            while (!interrupted()) {
                // MediaRecorder reports the largest sample since the previous call, so each pass
                // reads only what arrived since the last pass.
                int amplitude = owner.recorder.getMaxAmplitude();

                if (amplitude != 0) {
                    owner.activity.onPositionSelected(amplitude);
                    if (!owner.stopRequested) {
                        owner.stopRequested = true;
                    }
                }

            }

            // Interruption also sets the flag, so StopRecorderTask stops the recorder even if
            // every reading was zero.
            if (!owner.stopRequested) {
                owner.stopRequested = true;
            }

        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
        }
    }
}
