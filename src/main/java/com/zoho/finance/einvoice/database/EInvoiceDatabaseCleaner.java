/*
 * Cleanup handler that empties every table of the e-invoice database, which it obtains through the
 * companion getInstance for the given context.
 */
package com.zoho.finance.einvoice.database;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import app.action.CleanupHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class EInvoiceDatabaseCleaner implements CleanupHandler {

    @Override
    @Nullable
    public final Object cleanUp(@NotNull Context context, @NotNull Continuation<? super Unit> $completion) {
        // The work runs synchronously and Unit is returned directly, so the continuation is never
        // suspended or resumed.
        EInvoiceDatabase.Companion.getInstance(context).clearAllTables();
        return Unit.INSTANCE;
    }
}
