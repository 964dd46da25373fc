package com.zoho.modules.settings.preference.general.repo

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import settings.orgaddress.OrgAddressPreviewResponse
import kotlin.coroutines.Continuation

/**
 * The body of GeneralPreferenceRepo.getOrgAddressPreview's flow: sends the caller-built JSON
 * [orgAddress] to the preview call and emits its answer.
 */
class `GeneralPreferenceRepo$getOrgAddressPreview$2`(
    private val repo: GeneralPreferenceRepo,
    private val orgAddress: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<OrgAddressPreviewResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OrgAddressPreviewResponse>) {
        collector.emit(repo.api.previewOrgAddress(orgAddress.toRequestBody("application/json".toMediaType())))
    }
}
