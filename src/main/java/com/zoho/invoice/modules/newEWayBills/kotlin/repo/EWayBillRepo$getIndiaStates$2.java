/*
 * Keeps only the repository. Each collection of the flow calls emitIndiaStates with the collector,
 * so every collector makes a fresh states request instead of sharing one reply.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link EWayBillRepo#getIndiaStates}'s flow: runs on each collection. */
final class EWayBillRepo$getIndiaStates$2 implements Function2<Object, Object, Object> {
    private final EWayBillRepo repo;

    EWayBillRepo$getIndiaStates$2(EWayBillRepo repo, Continuation<?> completion) {
        this.repo = repo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return EWayBillRepoFlowsKt.emitIndiaStates(repo, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
