package com.melribex.voca.services.media.async;

// Callback that returns a result to the caller.
public interface ResultCallback {
    /**
     * Receives one result; callers here often pass null when there is no value.
     */
    void onResult(Object result);
}
