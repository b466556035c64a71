/*
 * When run, delivers the finished coordinator to its callback; BackgroundCoordinator posts this to
 * the main looper for parallel runs.
 */
package com.melribex.voca.services.media.async;

class CoordinatorNotifier implements Runnable {

    final BackgroundCoordinator coordinator;

    CoordinatorNotifier(BackgroundCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.callback.onResult(coordinator);
    }
}
