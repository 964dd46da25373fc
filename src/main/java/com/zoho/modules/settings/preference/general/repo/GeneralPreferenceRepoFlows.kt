package com.zoho.modules.settings.preference.general.repo

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Bodies of the general preference repository's flows: each runs its settings call on collection
// and emits the answer.

/** Emits the general preferences the API reads. */
suspend fun emitGeneralPreferences(repo: GeneralPreferenceRepo, collector: FlowCollector<Any?>) {
    collector.emit(repo.api.getGeneralPreferences())
}

/** Sends the caller-built JSON [orgAddress] to the organisation address preview and emits its answer. */
suspend fun emitOrgAddressPreview(repo: GeneralPreferenceRepo, orgAddress: String, collector: FlowCollector<Any?>) {
    collector.emit(repo.api.previewOrgAddress(orgAddress.toRequestBody("application/json".toMediaType())))
}

/** Sends the caller-built JSON [request] to the save call and emits the saved preferences. */
suspend fun emitSavedGeneralPreferences(repo: GeneralPreferenceRepo, request: String, collector: FlowCollector<Any?>) {
    collector.emit(repo.api.saveGeneralPreferences(request.toRequestBody("application/json".toMediaType())))
}
