package com.melribex.voca.services.media.async;

/**
 * Posted as the dialog timeout and removed once the worker reports a result.
 */
class TimeoutTask implements Runnable {

    final BackgroundWorker worker;

    TimeoutTask(BackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        // Nothing is done when the timeout elapses.
    }
}
