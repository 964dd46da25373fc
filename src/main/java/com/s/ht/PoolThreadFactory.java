package com.s.ht;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of {@link TaskExecutor}'s pool: every pool thread is one of
 * {@link TaskExecutor#newThread}'s minimum-priority threads.
 */
public class PoolThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return TaskExecutor.newThread(r);
    }
}
