/*
 * Wraps an upstream flow so that each collection re-collects it through a StateMapCollector, which
 * emits loading flags instead of the states.
 */
package cart.ui

import androidx.compose.animation.core.v0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMapFlow(
    private val upstream: Flow<Any?>,
    private val selector: v0?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StateMapCollector<Any?>(collector, selector))
    }
}
