/*
 * Adapts a StateFlow into a plain Flow: each collect subscribes to upstream and emits transform
 * applied to every state value it receives.
 */
package barcodeScan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappingFlow<T, R>(
    private val upstream: StateFlow<T>,
    private val transform: (T) -> R
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        upstream.collect {
            collector.emit(transform(it))
        }
    }
}
