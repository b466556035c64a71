/*
 * Posted to the view's UI thread when playback ends: it drops the pointer and redraws, so onDraw
 * draws nothing.
 */
package com.melribex.voca.services.media.record;

class ClearTask implements Runnable {
    final PlayerVisualizerThread owner;

    ClearTask(PlayerVisualizerThread playerVisualizerThread) {
        super();
        owner = playerVisualizerThread;
    }

    @Override
    public void run() {
        owner.owner.currentPoint = null;
        owner.owner.invalidate();
    }
}
