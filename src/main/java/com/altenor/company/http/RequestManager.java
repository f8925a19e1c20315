/*
 * Single process-wide dispatcher. execute registers a task, announces it, runs its fetch on a
 * cached thread pool and posts delivery back to the main looper. cancel marks and unregisters an
 * owner's pending tasks. The tasks list is the only shared state, and every access to it holds its
 * lock.
 */
package com.altenor.company.http;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread and calls back on it: onTaskStart, then onResult with the
 * parsed reply or onTaskFailed when none came, then onTaskFinish. A cancelled task, or one
 * whose callback has no valid session any more, gets nothing after onTaskStart.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * Holds tasks between execute and delivery. Removal in deliver or in cancel keeps the list
     * from growing.
     */
    private final List<NetworkTask> tasks = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    void execute(final NetworkTask task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        if (task.callback.isAlive()) {
            task.callback.onTaskStart(task);
        }
        // The handler is built on the calling thread but bound to the main looper, so delivery
        // runs on the main thread whichever thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(task);
                    }
                });
            }
        });
    }

    private void deliver(NetworkTask task) {
        synchronized (tasks) {
            tasks.remove(task);
        }
        RequestCallback callback = task.callback;
        // A task cancelled while it fetches still runs to the end; its result is dropped here.
        if (task.isCancelled() || !callback.isAlive()) {
            return;
        }
        // A negative status goes to onTaskFailed and anything else to onResult. onTaskFinish
        // follows both branches.
        if (task.response.status < 0) {
            callback.onTaskFailed(task);
        } else {
            callback.onResult(task);
        }
        callback.onTaskFinish(task);
    }

    /**
     * Cancels every pending task whose callback the canceller names.
     */
    public void cancel(RequestCanceller canceller) {
        synchronized (tasks) {
            Iterator<NetworkTask> it = tasks.iterator();
            while (it.hasNext()) {
                NetworkTask task = it.next();
                if (canceller.matches(task)) {
                    task.cancel();
                    it.remove();
                }
            }
        }
    }
}
