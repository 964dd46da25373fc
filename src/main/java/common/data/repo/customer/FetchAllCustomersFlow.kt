/*
 * Runs one customer sync round. Modified and deleted customers are fetched at the same time in the
 * given scope, and the combined outcome is emitted to the collector as a Result2.
 */
package common.data.repo.customer

import common.data.repo.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

internal class FetchAllCustomersFlow(
    private val repo: RetailCustomerRepo,
    private val fetchStartedAt: String,
    private val collector: FlowCollector<Result2<Unit>>,
    private val isRecordModified: Boolean,
    private val lastUpdatedTime: String?,
    private val isRecordDeleted: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        // Modified and deleted customers are fetched in parallel; the first failure is reported.
        val result = awaitAll(
            async {
                FetchCustomersJob(isRecordModified, repo, lastUpdatedTime).invoke()
            },
            async {
                DeleteCustomersJob(isRecordDeleted, lastUpdatedTime, repo).invoke()
            }
        ).filterIsInstance<SyncResult.Failure>().firstOrNull()

        // awaitAll keeps the results in argument order, so when both jobs fail, the
        // modified-customers failure is the one reported.
        if (result == null) {
            // The stored timestamp is the start time passed in, and it moves forward only when
            // both jobs succeed.
            repo.localDataStore
                .utils.setString("customers_last_fetched_timestamp", fetchStartedAt)
            collector.emit(Result2.Success(Unit, 2))
        } else {
            collector.emit(Result2.Error(result.code, result.message))
        }
    }

}
