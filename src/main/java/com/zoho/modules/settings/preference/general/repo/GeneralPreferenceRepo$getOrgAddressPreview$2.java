/*
 * Carries the repository and the address JSON into the address preview flow. When the flow is
 * collected, it passes both, with the collector and continuation, to emitOrgAddressPreview.
 */
package com.zoho.modules.settings.preference.general.repo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link GeneralPreferenceRepo#getOrgAddressPreview}'s flow: runs on each collection. */
final class GeneralPreferenceRepo$getOrgAddressPreview$2 implements Function2<Object, Object, Object> {
    private final GeneralPreferenceRepo repo;
    /**
     * Set once when the flow is built, so every collection previews the same address.
     */
    private final String orgAddress;

    GeneralPreferenceRepo$getOrgAddressPreview$2(GeneralPreferenceRepo repo, String orgAddress, Continuation<?> completion) {
        this.repo = repo;
        this.orgAddress = orgAddress;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        // Each collection sends its own request, since nothing is kept between runs.
        return GeneralPreferenceRepoFlowsKt.emitOrgAddressPreview(repo, orgAddress, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
