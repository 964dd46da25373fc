/*
 * Provides transporter lookups and the add-or-edit call as cold Flows. Each one hands this
 * repository and its arguments to a flow block that can use the injected TransporterApi and
 * TransporterDao. Nothing runs until a collector subscribes, and every collection repeats the
 * work.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import app.dao.TransporterDao;

import ewaybill.api.TransporterApi;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TransporterRepo {
    @NotNull
    public final TransporterApi transporterApi;
    @NotNull
    public final TransporterDao locationDao;

    @Inject
    public TransporterRepo(@NotNull TransporterApi transporterApi2, @NotNull TransporterDao locationDao2) {
        this.transporterApi = transporterApi2;
        this.locationDao = locationDao2;
    }

    @Nullable
    public final Flow getTransporterFilteredDetails(@NotNull String searchText) {
        return FlowKt.flow(new TransporterRepo$getTransporterFilteredDetails$2(this, searchText, null));
    }

    @Nullable
    public final Flow getTransporterDetails(@Nullable String transporterId) {
        return FlowKt.flow(new TransporterRepo$getTransporterDetails$2(this, transporterId, null));
    }

    @Nullable
    public final Flow addOrEditTransporter(@Nullable String locationId, @NotNull String requestBody) {
        return FlowKt.flow(new TransporterRepo$addOrEditTransporter$2(this, locationId, requestBody, null));
    }
}
