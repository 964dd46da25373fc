/*
 * Keeps the repository and the transaction, type and location values. Each time the flow is
 * collected it passes them with the collector to emitEWayBillEditPage, so every collection makes
 * its own edit-page request. Null values are left out of that request rather than sent empty.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link EWayBillRepo#getEWayBillEditPage}'s flow: runs on each collection. */
final class EWayBillRepo$getEWayBillEditPage$2 implements Function2<Object, Object, Object> {
    private final EWayBillRepo repo;
    private final String entityId;
    private final String status;
    private final String entityType;
    private final String locationId;

    EWayBillRepo$getEWayBillEditPage$2(EWayBillRepo repo, String entityId, String status, String entityType, String locationId, Continuation<?> completion) {
        this.repo = repo;
        this.entityId = entityId;
        this.status = status;
        this.entityType = entityType;
        this.locationId = locationId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return EWayBillRepoFlowsKt.emitEWayBillEditPage(repo, entityId, status, entityType, locationId, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
