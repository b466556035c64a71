/*
 * Adapts a user task to TaskStarter by handing the worker's completion callback to the task as its
 * argument; the task must call it with its result.
 */
package com.melribex.voca.services.media.async;

class ForwardingStarter implements TaskStarter {

    final BackgroundCoordinator coordinator;
    final ResultCallback callback;

    ForwardingStarter(BackgroundCoordinator coordinator, ResultCallback callback) {
        this.coordinator = coordinator;
        this.callback = callback;
    }

    @Override
    public void start(ResultCallback callback) {
        this.callback.onResult(callback);
    }
}
