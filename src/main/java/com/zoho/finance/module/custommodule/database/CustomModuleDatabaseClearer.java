/*
 * Implements CleanupHandler by wiping every table of the shared CustomModuleDatabase instance that
 * the companion returns for the given context.
 */
package com.zoho.finance.module.custommodule.database;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import app.action.CleanupHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CustomModuleDatabaseClearer implements CleanupHandler {
    @Override
    @Nullable
    public final Object cleanUp(@NotNull Context context, @NotNull Continuation<? super Unit> continuation) {
        // The work runs on the caller's thread and is done before returning, so the continuation
        // is never used and Unit is returned without suspending.
        CustomModuleDatabase.Companion.getInstance(context).clearAllTables();
        return Unit.INSTANCE;
    }
}
