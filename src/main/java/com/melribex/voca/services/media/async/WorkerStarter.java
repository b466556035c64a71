/*
 * Runs on the worker thread and starts the task with a WorkerCallback that leads back to this
 * worker.
 */
package com.melribex.voca.services.media.async;

class WorkerStarter implements Runnable {

    final BackgroundWorker worker;

    WorkerStarter(BackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.starter.start(new WorkerCallback(this));
    }
}
