/*
 * Carries the repository and the request JSON into the save flow. When the flow is collected, it
 * passes both, with the collector and continuation, to emitSavedGeneralPreferences.
 */
package com.zoho.modules.settings.preference.general.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link GeneralPreferenceRepo#saveGeneralPreferences}'s flow: runs on each collection. */
final class GeneralPreferenceRepo$saveGeneralPreferences$2 implements Function2<Object, Object, Object> {
    private final GeneralPreferenceRepo repo;
    /**
     * Set once when the flow is built, so collecting the flow twice sends the same save twice.
     */
    private final String request;

    GeneralPreferenceRepo$saveGeneralPreferences$2(GeneralPreferenceRepo repo, String request, Continuation<?> completion) {
        this.repo = repo;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return GeneralPreferenceRepoFlowsKt.emitSavedGeneralPreferences(repo, request, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
