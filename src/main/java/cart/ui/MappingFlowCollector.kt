/*
 * Casts each upstream value to RetailItemUiState?, passes it to transform and emits the result; a
 * non-null value of another type throws ClassCastException.
 */
package cart.ui

import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.flow.FlowCollector

// Collector behind RetailCartFragment's item state mapping
class MappingFlowCollector(val downstream: FlowCollector<Any?>, val transform: (Any?) -> Any?):
        FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val transformed =transform(value as RetailItemUiState?)
        downstream.emit(transformed)
    }
}
