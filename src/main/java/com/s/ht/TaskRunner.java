package com.s.ht;

/**
 * A runner of background tasks: {@link TaskExecutor} (its own low-priority pool) and
 * {@link DefaultTaskRunner}, the fallback it keeps beside the pool.
 */
public interface TaskRunner {
}
