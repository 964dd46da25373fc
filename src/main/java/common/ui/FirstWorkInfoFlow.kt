/*
 * Narrows a flow of WorkInfo lists to single WorkInfo values by wrapping each collector in
 * FirstWorkInfoCollector.
 */
package common.ui

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstWorkInfoFlow(
    private val upstream: Flow<List<WorkInfo>>,
) : Flow<WorkInfo> {

    override suspend fun collect(collector: FlowCollector<WorkInfo>) {
        upstream.collect(FirstWorkInfoCollector(collector))
    }
}
