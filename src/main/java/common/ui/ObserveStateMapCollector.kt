package common.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted state with [transform] and forwards the result to [collector].
 */
class ObserveStateMapCollector<T>(private val collector: FlowCollector<Any?>, private val transform: (RetailPrefetchUiState) -> Any?) : FlowCollector<RetailPrefetchUiState> {
    override suspend fun emit(value: RetailPrefetchUiState) { 
        // Only the mapped value reaches the downstream collector, and the raw state is dropped.
        val mapped = transform(value)
        collector.emit(mapped)
    }
}
