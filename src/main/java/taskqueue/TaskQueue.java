package taskqueue;

import java.util.ArrayDeque;

/**
 * Per-thread queue of pending scanner tasks; a task run through CameraTask starts with an empty one.
 */
public final class TaskQueue {
    public static final ThreadLocal<ArrayDeque<Runnable>> threadQueue = new ThreadLocal<>();

    private TaskQueue() {
    }
}
