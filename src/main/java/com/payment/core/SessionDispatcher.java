/*
 * Defers delivery of sessions to the gateway: enqueue puts a task on the executor's queue that
 * calls gateway.send when it runs, and start prestarts the executor pool's core threads.
 */
package com.payment.core;

import com.payment.session.Session;
import com.payment.telemetry.TrackerFactory;
import com.payment.tracking.Tracker;

public final class SessionDispatcher
{
    private final Tracker tracker = TrackerFactory.create(this);
    private Gateway gateway;

    private Executor executor;

    public SessionDispatcher(Gateway gateway)
    {
        this.gateway = gateway;
        this.executor = new Executor();
    }

    public final void enqueue(Session job)
    {
        Tracker executorTracker = executor.tracker;
        // The session is captured by the lambda, so it reaches the gateway only when this queued
        // task runs, not during enqueue.
        executor.queue.add(() -> sendToTerminal(job));
    }

    private void sendToTerminal(Session job)
    {
        gateway.send(job);
    }

    public final void start()
    {
        Tracker executorTracker = executor.tracker;
        executor.threadPool.prestartAllCoreThreads();
    }
}
