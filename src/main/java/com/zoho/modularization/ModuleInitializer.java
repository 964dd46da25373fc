/*
 * Implements CleanupHandler with a cleanup step that does nothing.
 */
package com.zoho.modularization;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import app.action.CleanupHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ModuleInitializer implements CleanupHandler {
    @Override // app.action.CleanupHandler
    @Nullable
    public final Object cleanUp(@NotNull Context context, @NotNull Continuation<? super Unit> continuation) {
        // Returns Unit at once without using the context or the continuation, so the suspend call
        // finishes immediately and nothing is cleaned up.
        return Unit.INSTANCE;
    }
}
