/*
 * Holds the auto-complete search's filter, text, status and entity type together with the
 * repository. On each collection of the flow it hands them and the collector to emitAutoComplete,
 * so every collector triggers its own server search.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link AutoCompleteRepo#getAutoComplete}'s flow: runs on each collection. */
final class AutoCompleteRepo$getAutoComplete$2 implements Function2<Object, Object, Object> {
    private final String filter;
    private final String searchText;
    private final AutoCompleteRepo repo;
    private final String status;
    private final String entityType;

    AutoCompleteRepo$getAutoComplete$2(String filter, String searchText, AutoCompleteRepo repo, String status,
            String entityType, Continuation<?> completion) {
        this.filter = filter;
        this.searchText = searchText;
        this.repo = repo;
        this.status = status;
        this.entityType = entityType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // The argument order follows emitAutoComplete, with searchText before filter, not the
        // order in which the fields are set.
        return AutoCompleteRepoFlowsKt.emitAutoComplete(repo, searchText, filter, status, entityType,
                (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
