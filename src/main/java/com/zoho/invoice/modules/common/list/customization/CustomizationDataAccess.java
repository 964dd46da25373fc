/*
 * Holds the DatabaseAccessor given to its @Inject constructor in one final public field; the class
 * adds no behaviour of its own.
 */
package com.zoho.invoice.modules.common.list.customization;

import androidx.compose.runtime.internal.StabilityInferred;

import database.DatabaseAccessor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CustomizationDataAccess {

    @NotNull
    public final DatabaseAccessor database;

    @Inject
    public CustomizationDataAccess(@NotNull DatabaseAccessor database) {
        this.database = database;
    }

}
