/*
 * Carries the repository into the general preferences flow. When the flow is collected, it passes
 * the collector and continuation to emitGeneralPreferences, which emits the API's answer.
 */
package com.zoho.modules.settings.preference.general.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link GeneralPreferenceRepo#getGeneralPreferences}'s flow: runs on each collection. */
final class GeneralPreferenceRepo$getGeneralPreferences$2 implements Function2<Object, Object, Object> {
    private final GeneralPreferenceRepo repo;

    GeneralPreferenceRepo$getGeneralPreferences$2(GeneralPreferenceRepo repo, Continuation<?> completion) {
        this.repo = repo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // This may return the coroutine suspension marker instead of a value, in which case the
        // result arrives through the continuation.
        return GeneralPreferenceRepoFlowsKt.emitGeneralPreferences(repo, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
