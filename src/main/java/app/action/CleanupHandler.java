/*
 * Cleanup contract in Kotlin suspend-function form, taking an Android context and a coroutine
 * Continuation.
 */
package app.action;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CleanupHandler {
    @Nullable
    Object cleanUp(@NotNull Context context, @NotNull Continuation<? super Unit> continuation);
}
