/*
 * Holds one state of the playback pointer: either silent, which clears the view, or positioned at
 * a horizontal pixel offset.
 */
package com.melribex.voca.services.media.record;

class AmplitudePoint {
    boolean silent;
    boolean positioned;
    float position;

    public AmplitudePoint() {
        silent = true;
    }

    public AmplitudePoint(float position) {
        this.positioned = true;
        this.position = position;
    }
}
