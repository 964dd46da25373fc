package payments.ui

import kotlinx.coroutines.flow.FlowCollector
import vellaTor.viewmodel.BaseApiState

/** Passes each sale-creation state on through [transform], for the part of it a view watches. */
class SaleCreationProcessingFragmentObserveStateMapCollector(
    val downstream: FlowCollector<Any?>,
    val transform: (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(transform(value as BaseApiState?))
    }
}
