/*
 * Posted to the view's UI thread after PlayerVisualizerThread moves the pointer, because
 * View.invalidate must run on that thread.
 */
package com.melribex.voca.services.media.record;

class InvalidateTask implements Runnable {
    final PlayerVisualizerThread owner;

    InvalidateTask(PlayerVisualizerThread playerVisualizerThread) {
        super();
        owner = playerVisualizerThread;
    }

    @Override
    public void run() {
        owner.owner.invalidate();
    }
}
