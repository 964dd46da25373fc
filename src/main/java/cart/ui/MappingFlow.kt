package cart.ui

import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapMappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import saleshistory.ui.SalesHistoryMappingCollector

// Maps each value of [flow] through [transform]; [kind] selects the collector of the screen that uses it
class MappingFlow(val flow: StateFlow<Any>, val transform: (Any?) -> Any?, val kind: Int): Flow<Any?> {
    /**
     * A StateFlow's collect never returns, so this runs until the collecting coroutine is
     * cancelled. A non-function transform in the last branch fails its cast.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> flow.collect(MappingFlowCollector(collector, transform))
            1 -> flow.collect(SalesHistoryMappingCollector(collector, transform))
            else -> flow.collect(StripeTapMappingCollector(collector, transform))
        }
    }
}
