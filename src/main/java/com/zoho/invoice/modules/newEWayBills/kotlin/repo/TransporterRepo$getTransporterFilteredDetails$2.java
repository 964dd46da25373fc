/*
 * Carries the repository and search text of one getTransporterFilteredDetails call. Each
 * invocation passes them, with the flow's collector and continuation, to emitFilteredTransporters,
 * which emits the stored transporters that match.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link TransporterRepo#getTransporterFilteredDetails}'s flow: runs on each collection. */
final class TransporterRepo$getTransporterFilteredDetails$2 implements Function2<Object, Object, Object> {
    private final TransporterRepo repo;
    /**
     * Handed unchanged to the location DAO's transporter search, scoped to the current
     * organization.
     */
    private final String searchText;

    TransporterRepo$getTransporterFilteredDetails$2(TransporterRepo repo, String searchText, Continuation<?> completion) {
        this.repo = repo;
        this.searchText = searchText;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // The casts match the Kotlin function's parameters; a suspension marker from it is passed
        // back unchanged.
        return TransporterRepoFlowsKt.emitFilteredTransporters(repo, searchText, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
