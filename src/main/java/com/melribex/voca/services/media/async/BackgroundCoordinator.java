/*
 * Runs a batch of tasks, gives each one a ResultCallback to call when it is done, and stores each
 * result under the task's 1-based position. Once as many results as tasks are stored, the
 * coordinator's own callback receives the coordinator. That call happens directly, or is posted to
 * the main thread after runInParallel. The getters then read positions one to four.
 */
package com.melribex.voca.services.media.async;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

// Class to coordinate multiple tasks that can be run on background thread.
public class BackgroundCoordinator {

    private SparseArray results;
    private boolean parallel;
    ResultCallback callback;

    public BackgroundCoordinator() {
        results = new SparseArray();
    }

    public BackgroundCoordinator(ResultCallback callback) {
        results = new SparseArray();
        this.callback = callback;
    }

    /**
     * Completion is counted by stored positions: with three tasks, results at 1, 2 and 3 make the
     * size 3 and fire the callback, and a null result still counts.
     */
    void storeResult(int index, int workerCount, Object result) {
        results.put(index, result);
        int count = results.size();
        if(count == workerCount && callback != null) {
            if(isParallel()) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Post to main thread.
                handler.post(new CoordinatorNotifier(this));
            } else {
                callback.onResult(this);
            }
        }
    }

    private boolean isParallel() {
        return parallel;
    }

    private void setParallel(boolean parallel) {
        this.parallel = parallel;
    }

    public Object getFirstResult() {
        return results.get(1);
    }

    public Object getFourthResult() {
        return results.get(4);
    }

    public Object getSecondResult() {
        return results.get(2);
    }

    public Object getThirdResult() {
        return results.get(3);
    }

    public void runInParallel(ResultCallback... callbacks) {
        setParallel(true);
        runWorkers(callbacks);
    }

    /**
     * Format arguments are evaluated first, so ++i there gives the worker and its ResultCollector
     * the same position; a null entry stores null at its position without starting a worker.
     */
    public void runWorkers(ResultCallback... callbacks) {
        int i = 0;
        for(ResultCallback callback : callbacks) {
            if(callback != null) {
                BackgroundWorker backgroundWorker = new BackgroundWorker(
                        String.format("RunInBackgroundCoordinator - worker " +
                                "number %d", ++i),
                        new ForwardingStarter(this, callback),
                        new ResultCollector(this, i,
                                callbacks));

                if(isParallel()) {
                    backgroundWorker.startOnMainThread();
                }
                else {
                    backgroundWorker.startOnCallingThread();
                }
            } else {
                storeResult(++i, callbacks.length, null);
            }
        }
    }
}
