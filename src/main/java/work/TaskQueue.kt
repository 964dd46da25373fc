package work

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A queue of pending work items. Each entry carries the completion source its waiter listens on;
 * the entry is finished by completing that source once its task is done.
 */
class TaskQueue {
    class Entry(val completionSource: TaskCompletionSource<Any?>)
}
