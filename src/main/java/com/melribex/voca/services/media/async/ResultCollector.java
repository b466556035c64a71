/*
 * Reports one worker's result to the coordinator under its fixed position, along with the total
 * task count so the coordinator knows when all tasks have finished.
 */
package com.melribex.voca.services.media.async;

class ResultCollector implements ResultCallback {

    final BackgroundCoordinator coordinator;
    final int index;
    final ResultCallback[] callbacks;

    ResultCollector(BackgroundCoordinator coordinator, int index, ResultCallback[] callbacks) {
        this.coordinator = coordinator;
        this.index = index;
        this.callbacks = callbacks;
    }

    @Override
    public void onResult(Object o) {
        coordinator.storeResult(index, callbacks.length, o);
    }
}
