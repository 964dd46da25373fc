/*
 * Carries the repository and transporter ID of one getTransporterDetails call. Each invocation
 * passes them, with the flow's collector and continuation, to emitTransporterDetails, which emits
 * the matching stored transporter.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link TransporterRepo#getTransporterDetails}'s flow: runs on each collection. */
final class TransporterRepo$getTransporterDetails$2 implements Function2<Object, Object, Object> {
    private final TransporterRepo repo;
    /**
     * Compared by equality with each stored transporter's ID; with no match the flow emits null.
     */
    private final String transporterId;

    TransporterRepo$getTransporterDetails$2(TransporterRepo repo, String transporterId, Continuation<?> completion) {
        this.repo = repo;
        this.transporterId = transporterId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // The casts match the Kotlin function's parameters; its result, possibly the suspension
        // marker, is returned as is.
        return TransporterRepoFlowsKt.emitTransporterDetails(repo, transporterId, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
