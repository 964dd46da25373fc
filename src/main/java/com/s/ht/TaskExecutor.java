/*
 * Builds a thread pool of one to two threads over an unbounded deque, keeps a DefaultTaskRunner as
 * fallback, and offers static helpers to run a task inline or make a minimum-priority thread.
 */
package com.s.ht;

import androidx.camera.core.impl.utils.futures.g_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements TaskRunner {

    private ThreadPoolExecutor executor;
    LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();

    TaskRunner fallback;
    public TaskExecutor() {
        PoolThreadFactory threadFactory = new PoolThreadFactory();
        // With an unbounded LinkedBlockingDeque, ThreadPoolExecutor only adds threads past the
        // core size when the queue refuses a task, so in practice one worker runs; idle extra
        // threads would expire after 60 seconds.
        executor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, queue, threadFactory);

        this.fallback = new DefaultTaskRunner();
    }

    private static void runDirectly(Runnable action) {
        action.run();
    }

    private static Thread newLowPriorityThread(Runnable r) {
        // The thread runs r through a g_2 wrapper built with 3, not r directly.
        Thread thread = new Thread(new g_2(r, 3));
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    /**
     * Runs on the caller's thread, and any exception from the action reaches the caller.
     */
    public static void runTask(Runnable action) {
        runDirectly(action);
    }

    public static Thread newThread(Runnable r) {
        return newLowPriorityThread(r);
    }

}
