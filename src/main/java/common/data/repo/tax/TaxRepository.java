/*
 * Keeps the DatabaseAccessor and RetailSyncPreferences supplied by injection as public final
 * fields. No methods are defined, so callers use these dependencies directly.
 */
package common.data.repo.tax;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.util.RetailSyncPreferences;

import database.DatabaseAccessor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TaxRepository {

    @NotNull
    public final DatabaseAccessor database;

    @NotNull
    public final RetailSyncPreferences utils;

    @Inject
    public TaxRepository(@NotNull DatabaseAccessor database, @NotNull RetailSyncPreferences utils) {
        this.database = database;
        this.utils = utils;
    }
}
