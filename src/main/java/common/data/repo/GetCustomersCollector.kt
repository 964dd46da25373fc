/*
 * Passes each Result2<Unit> it receives straight to the wrapped collector, suspending until that
 * emit returns.
 */
package common.data.repo

import kotlinx.coroutines.flow.FlowCollector
import result.Result2

public class GetCustomersCollector<T>(@JvmField public val collector: FlowCollector<Result2<Unit>>) : FlowCollector<Result2<Unit>> {
    override suspend fun emit(value: Result2<Unit>) {
        collector.emit(value)
    }
}
