package com.zoho.modules.settings.preference.general.repo

import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.Continuation

/**
 * The body of GeneralPreferenceRepo.saveGeneralPreferences' flow: sends the caller-built JSON
 * [request] to the save call and emits the saved preferences.
 */
class `GeneralPreferenceRepo$saveGeneralPreferences$2`(
    private val repo: GeneralPreferenceRepo,
    private val request: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<GeneralPreferenceResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GeneralPreferenceResponse>) {
        collector.emit(repo.api.saveGeneralPreferences(request.toRequestBody("application/json".toMediaType())))
    }
}
