/*
 * Turns an untyped source flow into a flow of mapped values by wrapping the downstream collector.
 * Nothing runs until collect is called, and each collect call starts a new collection of source.
 */
package cart.uiHandler

import cart.viewmodel.RetailCustomerAccountUiState
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModelMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payments.ui.SaleCreationProcessingFragmentObserveStateMapCollector

/**
 * Emits every value of [source] mapped through [transform]; [kind] selects which mapping is used.
 */
class MappingFlow(
    val source: Flow<*>,
    val transform: Any?,
    val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The casts are checked at each emit, so a source value that is not a
            // RetailCustomerAccountUiState throws there and ends the collection.
            0 -> source.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val mapper = transform as (RetailCustomerAccountUiState) -> Any?
                    collector.emit(mapper.invoke(value as RetailCustomerAccountUiState))
                }
            })
            // With kind 1, transform must be a SenderEmailPreferenceViewModel, or the cast fails
            // as soon as collect is called.
            1 -> source.collect(
                SenderEmailPreferenceViewModelMapCollector(collector, transform as SenderEmailPreferenceViewModel)
            )
            else -> {
                // Any other kind, for example 2 or -1, takes this branch.
                @Suppress("UNCHECKED_CAST")
                source.collect(
                    SaleCreationProcessingFragmentObserveStateMapCollector(collector, transform as (Any?) -> Any?)
                )
            }
        }
    }
}
