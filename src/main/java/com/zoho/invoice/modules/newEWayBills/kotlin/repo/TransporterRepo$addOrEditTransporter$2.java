/*
 * Holds the repository, transporter ID and JSON body of one addOrEditTransporter call. Each
 * invocation hands them, with the flow's collector and continuation, to emitAddOrEditTransporter,
 * which posts the save and emits the server's reply.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link TransporterRepo#addOrEditTransporter}'s flow: runs on each collection. */
final class TransporterRepo$addOrEditTransporter$2 implements Function2<Object, Object, Object> {
    private final TransporterRepo repo;
    /**
     * A null or empty ID makes the save a create; any other value names the transporter to update.
     */
    private final String transporterId;
    private final String requestBody;

    TransporterRepo$addOrEditTransporter$2(TransporterRepo repo, String transporterId, String requestBody, Continuation<?> completion) {
        this.repo = repo;
        this.transporterId = transporterId;
        this.requestBody = requestBody;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // The untyped arguments are cast to the collector and continuation the Kotlin function
        // takes, and its result, possibly the suspension marker, goes back unchanged.
        return TransporterRepoFlowsKt.emitAddOrEditTransporter(repo, transporterId, requestBody, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
