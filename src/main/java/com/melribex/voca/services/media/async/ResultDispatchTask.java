/*
 * Runs on the worker's delivery handler: passes the result to the worker's callback if there is
 * one, then dismisses the progress dialog if it is still showing.
 */
package com.melribex.voca.services.media.async;

class ResultDispatchTask implements Runnable {

    final WorkerCallback callback;
    final Object result;

    ResultDispatchTask(WorkerCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback.starter.worker.callback != null) {
            callback.starter.worker.callback.onResult(result);
        }

        if (callback.starter.worker.dialog != null && callback.starter.worker.dialog.isShowing()) {
            callback.starter.worker.dialog.dismiss();
        }
    }
}
