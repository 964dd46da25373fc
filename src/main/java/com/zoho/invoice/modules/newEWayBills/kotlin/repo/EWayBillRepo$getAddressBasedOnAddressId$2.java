/*
 * Keeps the repository, the address id and the report id. On each collection it passes them with
 * the collector to emitAddressById, which emits the stored address or null. A null addressId emits
 * null without a database query.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link EWayBillRepo#getAddressBasedOnAddressId}'s flow: runs on each collection. */
final class EWayBillRepo$getAddressBasedOnAddressId$2 implements Function2<Object, Object, Object> {
    private final EWayBillRepo repo;
    private final String addressId;
    private final String milestoneId;

    EWayBillRepo$getAddressBasedOnAddressId$2(EWayBillRepo repo, String addressId, String milestoneId, Continuation<?> completion) {
        this.repo = repo;
        this.addressId = addressId;
        this.milestoneId = milestoneId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return EWayBillRepoFlowsKt.emitAddressById(repo, addressId, milestoneId, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
