/*
 * Shared singleton that stands for a continuation which has already finished. Asking for its
 * context or resuming it throws IllegalStateException, and its string form carries the same
 * message.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {

    /**
     * The one shared instance; the class holds no state.
     */
    @NotNull
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @NotNull
    public final String toString() {
        return "This continuation is already complete";
    }
}
