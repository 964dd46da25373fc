/*
 * Gives injected callers the app database through one public final field that the constructor
 * sets.
 */
package item.data.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import database.VellaTorDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * One injected instance that holds the shared VellaTorDatabase.
 */
@Singleton
@StabilityInferred(parameters = 0)
public final class ItemRepository {
    @NotNull
    public final VellaTorDatabase database;

    /**
     * The injection container supplies the database, so callers never build one themselves.
     */
    @Inject
    public ItemRepository(@NotNull VellaTorDatabase vellaTorDatabase) {
        this.database = vellaTorDatabase;
    }
}
