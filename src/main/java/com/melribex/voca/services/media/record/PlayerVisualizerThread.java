/*
 * Moves AudioPlayerVisualizer's pointer across its points list, one step about every 20 ms. It
 * starts at the step matching the time already elapsed since offset, then clears the pointer after
 * a short pause. requestStop only halts further pointer moves; the loop finishes and the final
 * clear still runs.
 */
package com.melribex.voca.services.media.record;

public class PlayerVisualizerThread extends Thread {
    final AudioPlayerVisualizer owner;

    private boolean stopped;
    private final int startIndex;
    private final float pixelsPerStep;

    public PlayerVisualizerThread(AudioPlayerVisualizer owner, long offset) {
        this.owner = owner;
        long millis = System.currentTimeMillis() - offset;
        // offset is a wall-clock start time in ms. If it was 1000 ms ago, startIndex is 1000 / 20
        // = 50.
        startIndex = Math.round(millis / (float) AudioPlayer.UPDATE_INTERVAL);
        // The width is read once at construction; a view not yet laid out gives 0 px per step.
        pixelsPerStep = (owner.getWidth() / (float) owner.durationMs) * AudioPlayer.UPDATE_INTERVAL;
    }

    public void playPoints() {
        // With an empty list, or a start past the end, nothing is drawn and no clear is posted.
        if (owner.points != null && owner.points.size() > 0 && (startIndex < owner.points.size())) {
            for (int i = startIndex; i < owner.points.size(); i++) {
                if (!stopped) {
                    owner.currentPoint = new AmplitudePoint(i * pixelsPerStep);
                    owner.post(new InvalidateTask(this));
                    try {
                        // Sleeps 18 ms per step; interruptions are ignored.
                        Thread.sleep(AudioPlayer.UPDATE_INTERVAL - 2);
                    } catch (InterruptedException e) {
                    }
                }
            }
            try {
                // Leaves the last pointer on screen for 100 ms before clearing it.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            owner.post(new ClearTask(this));
        }
    }

    @Override
    public void run() {
        stopped = false;
        playPoints();
    }

    public void requestStop() {
        stopped = true;
    }
}
