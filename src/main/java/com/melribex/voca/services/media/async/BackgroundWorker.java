/*
 * Runs one TaskStarter on a fresh HandlerThread and delivers its result on a chosen handler.
 * startOnCallingThread or startOnMainThread picks that handler before launchWorker runs.
 * launchWorker then optionally shows a progress dialog, starts the thread and posts WorkerStarter
 * to it. WorkerCallback and ResultDispatchTask carry the result back and dismiss the dialog.
 */
package com.melribex.voca.services.media.async;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundWorker {

    TaskStarter starter;
    ResultCallback callback;
    private String threadName;
    HandlerThread thread;
    Dialog dialog;
    Handler handler;
    Runnable timeoutTask;
    private Context context;
    private long timeout;
    String message;
    private boolean cancelable;

    public BackgroundWorker(String threadName, TaskStarter starter) {
        this.threadName = threadName;
        this.starter = starter;
    }

    public BackgroundWorker(String threadName, TaskStarter starter, ResultCallback callback) {
        this.threadName = threadName;
        this.starter = starter;
        this.callback = callback;
    }

    /**
     * Only this constructor creates the timeout task and sets the dialog fields; the other two
     * leave message null, so no dialog appears.
     */
    public BackgroundWorker(Context context, long timeout, String message, boolean cancelable, String threadName, TaskStarter starter, ResultCallback callback) {
        this.context = context;
        this.timeout = timeout;
        this.message = message;
        this.cancelable = cancelable;
        this.threadName = threadName;
        this.starter = starter;
        this.callback = callback;

        timeoutTask = new TimeoutTask(this);
    }

    public void startOnCallingThread() {
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        handler = new Handler();
        launchWorker();
    }

    private void launchWorker() {
        if (message != null) {
            showDialog();
        }

        thread = new HandlerThread(threadName);
        thread.start();
        Handler workerHandler = new Handler(thread.getLooper());
        workerHandler.post(new WorkerStarter(this));
    }

    private void showDialog() {
        dialog = ProgressDialogFactory.createProgressDialog(context, message, cancelable);
        dialog.show();
        handler.postDelayed(timeoutTask, timeout);
    }

    public void startOnMainThread() {
        handler = new Handler(Looper.getMainLooper());
        launchWorker();
    }
}
