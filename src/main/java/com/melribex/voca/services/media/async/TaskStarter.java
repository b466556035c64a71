package com.melribex.voca.services.media.async;

// An interface for tasks that can be run on background thread.
public interface TaskStarter {
    /**
     * Implementations must call the callback, or the worker thread is never quit.
     */
    void start(ResultCallback callback);
}
