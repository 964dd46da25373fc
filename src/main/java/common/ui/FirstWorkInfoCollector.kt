/*
 * Passes only the first WorkInfo of each list downstream and skips empty lists.
 */
package common.ui

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class FirstWorkInfoCollector(
    private val collector: FlowCollector<WorkInfo>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        value.firstOrNull()?.let { collector.emit(it) }
    }
}
