package com.zoho.modules.settings.preference.general.repo

import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The body of GeneralPreferenceRepo.getGeneralPreferences' flow: emits the general preferences the API reads. */
class `GeneralPreferenceRepo$getGeneralPreferences$2`(
    private val repo: GeneralPreferenceRepo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<GeneralPreferenceResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GeneralPreferenceResponse>) {
        collector.emit(repo.api.getGeneralPreferences())
    }
}
