/*
 * Holds an injected AutocompleteApi and exposes autocomplete lookups as a cold Flow. The work runs
 * in the flow block, so nothing starts until a collector subscribes.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import ewaybill.api.AutocompleteApi;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AutoCompleteRepo {
    @NotNull
    public final AutocompleteApi autoCompleteApi;

    @Inject
    public AutoCompleteRepo(@NotNull AutocompleteApi autoCompleteApi2) {
        this.autoCompleteApi = autoCompleteApi2;
    }

    @Nullable
    public final Flow getAutoComplete(@NotNull String transporterName, @NotNull String filter, @Nullable String status, @Nullable String entityType) {
        return FlowKt.flow(new AutoCompleteRepo$getAutoComplete$2(filter, transporterName, this, status, entityType, null));
    }
}
