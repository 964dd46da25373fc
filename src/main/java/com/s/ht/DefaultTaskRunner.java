package com.s.ht;

/**
 * The fallback runner {@link TaskExecutor} keeps beside its pool.
 */
public class DefaultTaskRunner implements TaskRunner {
}
