package saleshistory.ui

import kotlinx.coroutines.flow.FlowCollector
import saleshistory.viewmodel.SalesHistoryDetailsUiState

/** Passes each sales history state on through [transform], for the part of it a view watches. */
class SalesHistoryMappingCollector(val downstream: FlowCollector<Any?>, val transform: (Any?) -> Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(transform(value as SalesHistoryDetailsUiState?))
    }
}
