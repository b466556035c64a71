/*
 * Receives the task's result on any thread, cancels any pending timeout, stops the worker thread,
 * and posts delivery to the worker's handler when a callback or a visible dialog needs it.
 */
package com.melribex.voca.services.media.async;

class WorkerCallback implements ResultCallback {

    final WorkerStarter starter;

    WorkerCallback(WorkerStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onResult(Object result) {
        if (starter.worker.message != null) {
            starter.worker.handler.removeCallbacks(starter.worker.timeoutTask);
        }
        starter.worker.thread.quit();

        if (starter.worker.callback != null || (starter.worker.dialog != null && starter.worker.dialog.isShowing())) {
            starter.worker.handler.post(new ResultDispatchTask(this, result));
        }
    }
}
