/*
 * Gathers the e-way bill data sources: one remote EWayBillApi, several DAOs and a
 * DatabaseAccessor, all injected. Each public method hands its arguments, plus this repository, to
 * a flow block. Every method returns a cold Flow built with FlowKt.flow, so no work begins until
 * the caller collects, and each collection runs the block again. The repository keeps no mutable
 * state of its own: the fields are final and are set once in the constructor, which the injector
 * calls.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;

import app.address3.AddressDao;
import app.dao.CommonSpinnerDao;
import app.dao.EWayBillLineItemDao;
import app.dao.TransporterDao;

import database.DatabaseAccessor;

import ewaybill.api.EWayBillApi;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import statedb.StateDao;

@StabilityInferred(parameters = 0)
public final class EWayBillRepo {
    @NotNull
    public final CommonSpinnerDao addressDao;
    @NotNull
    public final DatabaseAccessor databaseAccessor;
    @NotNull
    public final EWayBillApi eWayBillApi;
    @NotNull
    public final AddressDao gstinDao;
    @NotNull
    public final TransporterDao locationDao;
    @NotNull
    public final StateDao stateDao;
    @NotNull
    public final EWayBillLineItemDao transporterDao;

    /**
     * Each argument is stored unchanged in the field of the same base name. All seven are
     * required.
     */
    @Inject
    public EWayBillRepo(@NotNull EWayBillApi eWayBillApi2, @NotNull CommonSpinnerDao addressDao2, @NotNull AddressDao gstinDao2, @NotNull StateDao stateDao2, @NotNull TransporterDao locationDao2, @NotNull EWayBillLineItemDao transporterDao2, @NotNull DatabaseAccessor databaseAccessor2) {
        this.eWayBillApi = eWayBillApi2;
        this.addressDao = addressDao2;
        this.gstinDao = gstinDao2;
        this.stateDao = stateDao2;
        this.locationDao = locationDao2;
        this.transporterDao = transporterDao2;
        this.databaseAccessor = databaseAccessor2;
    }

    @Nullable
    public final Flow getIndiaStates() {
        // Takes no input. The block gets only this repository, so whatever it reads comes through
        // the injected fields.
        return FlowKt.flow(new EWayBillRepo$getIndiaStates$2(this, null));
    }

    /**
     * All four arguments may be null; the flow block receives them unchanged, in the order entity
     * id, status, entity type, dispatch location id.
     */
    @Nullable
    public final Flow getEWayBillEditPage(@Nullable String entityId, @Nullable String status, @Nullable String entityType, @Nullable String locationId) {
        return FlowKt.flow(new EWayBillRepo$getEWayBillEditPage$2(this, entityId, status, entityType, locationId, null));
    }

    @Nullable
    public final Flow getAddressBasedOnAddressId(@NotNull String milestoneId, @Nullable String addressId) {
        return FlowKt.flow(new EWayBillRepo$getAddressBasedOnAddressId$2(this, addressId, milestoneId, null));
    }

    @Nullable
    public final Flow fetchLocationDetailsFromDB(@Nullable String searchText) {
        return FlowKt.flow(new EWayBillRepo$fetchLocationDetailsFromDB$2(this, searchText, null));
    }

    /**
     * The event name is required; the entity number may be null. Saving happens only when the
     * returned flow is collected, and again on every further collection. The bill's transport
     * details (Part B) go with it.
     */
    @Nullable
    public final Flow saveEWayBillDetails(@NotNull String event, @Nullable String entityNumber, @Nullable EWayBillDetail bill) {
        return FlowKt.flow(new EWayBillRepo$saveEWayBillDetails$2(event, this, entityNumber, bill, null));
    }
}
