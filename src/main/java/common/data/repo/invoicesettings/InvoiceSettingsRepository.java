/*
 * Holds the DatabaseAccessor supplied by injection as a public final field and defines no queries
 * of its own.
 */
package common.data.repo.invoicesettings;

import androidx.compose.runtime.internal.StabilityInferred;

import database.DatabaseAccessor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class InvoiceSettingsRepository {

    @NotNull
    public final DatabaseAccessor database;

    @Inject
    public InvoiceSettingsRepository(@NotNull DatabaseAccessor database) {
        this.database = database;
    }
}
