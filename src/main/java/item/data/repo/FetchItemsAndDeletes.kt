package item.data.repo

import common.data.repo.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

private suspend fun CoroutineScope.fetchItemsAndDeletes(
    repo: RetailItemRepo,
    fetchStartedAt: String,
    collector: FlowCollector<Result2<Unit>>,
    isRecordModified: Boolean,
    lastUpdatedTime: String,
    locationId: String,
    isRecordDeleted: Boolean
) {
    val fetchJob = async { fetchJob(isRecordModified, repo, lastUpdatedTime, locationId) }
    val deleteJob = async { deleteJob(isRecordDeleted, lastUpdatedTime, repo, locationId) }
    val results = awaitAll(fetchJob, deleteJob)
    // Only the first failure, fetch before delete, is reported; a second failure is dropped.
    val failure = results.filterIsInstance<SyncResult.Failure>().firstOrNull()

    // The timestamp advances only when both jobs succeed, so a failed run leaves the stored value
    // unchanged for the next attempt.
    if (failure == null) {
        // Store when this fetch started as the last fetched time
        repo.localDataStore.syncPrefs.putString(
            "items_last_fetched_timestamp",
            fetchStartedAt
        )
        collector.emit(Result2.Success(Unit, 2))
    } else {
        collector.emit(Result2.Error(failure.code, failure.message))
    }
}
