package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link TransporterRepo#getTransporterDetails}'s flow: runs on each collection. */
final class TransporterRepo$getTransporterDetails$2 implements Function2<FlowCollector<Object>, Continuation<Object>, Object> {
    private final TransporterRepo repo;
    private final String transporterId;

    TransporterRepo$getTransporterDetails$2(TransporterRepo repo, String transporterId, Continuation<?> completion) {
        this.repo = repo;
        this.transporterId = transporterId;
    }

    @Override
    public Object invoke(FlowCollector<Object> collector, Continuation<Object> continuation) {
        return TransporterRepoFlowsKt.emitTransporterDetails(repo, transporterId, collector, continuation);
    }
}
