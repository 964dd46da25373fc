package com.zoho.modules.settings.senderEmailPreference.viewModel

import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each loaded response on as the home screen's sections (the view model's grouping by
 * domain type, each section cut to the home screen's share).
 */
class SenderEmailPreferenceViewModelMapCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: SenderEmailPreferenceViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            viewModel.groupByDomainType(value as SenderEmailPreferenceResponseModel, SenderEmailPreferenceViewModel.HOME_DOMAIN_LIMIT)
        )
    }
}
