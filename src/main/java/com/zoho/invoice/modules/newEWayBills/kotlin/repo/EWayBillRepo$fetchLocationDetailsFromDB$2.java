/*
 * Keeps the repository and the search text. Each time the flow is collected it runs emitLocations
 * with the collector, so each collection reads the stored locations again and emits its own
 * filtered list. A null or blank search text lists every location.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link EWayBillRepo#fetchLocationDetailsFromDB}'s flow: runs on each collection. */
final class EWayBillRepo$fetchLocationDetailsFromDB$2 implements Function2<Object, Object, Object> {
    private final EWayBillRepo repo;
    private final String searchText;

    EWayBillRepo$fetchLocationDetailsFromDB$2(EWayBillRepo repo, String searchText, Continuation<?> completion) {
        this.repo = repo;
        this.searchText = searchText;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return EWayBillRepoFlowsKt.emitLocations(repo, searchText, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
