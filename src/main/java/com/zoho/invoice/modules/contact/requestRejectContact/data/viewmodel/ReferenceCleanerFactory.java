/*
 * Supplies a new ReferenceCleaner each time resolve is called, whatever key is passed. Each
 * cleaner starts with one CleanableReference in its own reference set. A named daemon thread runs
 * a CleanerTask over that cleaner's queue and set, and the cleaner is returned already running.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import cleaner.CleanableReference;
import cleaner.CleanerTask;
import cleaner.CleanupListener;
import cleaner.ReferenceCleaner;

import dependency.DependencyKey;
import dependency.DependencyResolver;

public final class ReferenceCleanerFactory implements DependencyResolver {
    public static final int NONE = 0;
    public static final int UNSET = 0;
    public static final int DEFAULT = 0;
    public static final int INITIAL = 0;
    public static final int EMPTY = 0;

    @Override
    public Object resolve(DependencyKey dependencyKey) {
        ReferenceCleaner referenceCleaner = new ReferenceCleaner();
        CleanupListener listener = new CleanupListener();
        ReferenceQueue referenceQueue = referenceCleaner.queue;
        Set set = referenceCleaner.references;
        // The reference is built with the same queue and set that the thread below receives, so
        // the task works on exactly what is registered here.
        set.add(new CleanableReference(referenceCleaner, referenceQueue, set, listener));
        // Background daemon that drains the reference queue
        Thread thread = new Thread(new CleanerTask(referenceQueue, set), "MlKitCleaner");
        // Daemon status keeps this thread from holding the JVM open once every other non-daemon
        // thread has ended.
        thread.setDaemon(true);
        thread.start();
        return referenceCleaner;
    }
}
