/*
 * Exposes the general preference operations as cold flows. Each method wraps a block object in
 * FlowKt.flow and hands it this repo plus any argument. No work starts until a collector
 * subscribes, and each new collection runs its block again from the start.
 */
package com.zoho.modules.settings.preference.general.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import settings.api.SettingsPreferenceApi;

@StabilityInferred(parameters = 0)
public final class GeneralPreferenceRepo {
    /**
     * Set once by the injected constructor. It is reachable by the flow blocks, because each block
     * is given this repo instance.
     */
    @NotNull
    public final SettingsPreferenceApi api;

    @Inject
    public GeneralPreferenceRepo(@NotNull SettingsPreferenceApi api) {
        this.api = api;
    }

    @Nullable
    public final Flow getGeneralPreferences() {
        return FlowKt.flow(new GeneralPreferenceRepo$getGeneralPreferences$2(this, null));
    }

    @Nullable
    public final Flow getOrgAddressPreview(@NotNull String orgAdd4) {
        // The address string goes to the block unchanged; this method does not check it.
        return FlowKt.flow(new GeneralPreferenceRepo$getOrgAddressPreview$2(this, orgAdd4, null));
    }

    @Nullable
    public final Flow saveGeneralPreferences(@NotNull String requestString) {
        // The request string is handed to the block as is, and the save runs only when the
        // returned flow is collected.
        return FlowKt.flow(new GeneralPreferenceRepo$saveGeneralPreferences$2(this, requestString, null));
    }
}
