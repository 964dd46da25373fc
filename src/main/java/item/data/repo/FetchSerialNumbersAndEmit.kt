/*
 * Runs three serial-number fetches on the repo at the same time in the receiver scope, waits for
 * all of them, then emits one result to the collector. The regular and transacted-out fetches use
 * isRecordModified, and the deleted fetch uses isRecordDeleted. All three share lastUpdatedTime
 * and locationID. The stored timestamp becomes fetchStartedAt, not the current time.
 */
package item.data.repo

import common.data.repo.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

internal suspend fun CoroutineScope.fetchSerialNumbersAndEmit(
    repo: RetailItemRepo,
    fetchStartedAt: String,
    collector: FlowCollector<Result2<Unit>>,
    isRecordModified: Boolean,
    lastUpdatedTime: String,
    locationID: String,
    isRecordDeleted: Boolean
) {
    // async starts each fetch at once, and an exception thrown inside one cancels this scope
    // instead of becoming a SyncResult.Failure.
    val fetchSerialNumbersJob = async {
        repo.fetchSerialNumbers(isRecordModified, lastUpdatedTime, locationID)
    }
    val fetchTransactedOutSerialNumbersJob = async {
        repo.fetchTransactedOutSerialNumbers(isRecordModified, lastUpdatedTime, locationID)
    }
    val fetchDeletedSerialNumbersJob = async {
        repo.fetchDeletedSerialNumbers(isRecordDeleted, lastUpdatedTime, locationID)
    }

    // The results come back in this list order, so a failure from the deleted fetch is reported
    // ahead of one from the transacted-out fetch.
    val results = awaitAll(
        fetchSerialNumbersJob,
        fetchDeletedSerialNumbersJob,
        fetchTransactedOutSerialNumbersJob
    )

    // The last-fetched timestamp only moves forward when none of the jobs failed
    val firstFailure = results.filterIsInstance<SyncResult.Failure>().firstOrNull()
    if (firstFailure == null) {
        repo.localDataStore.syncPrefs.setString("serial_numbers_last_fetched_timestamp", fetchStartedAt)
        collector.emit(Result2.Success(Unit, 2))
    } else {
        collector.emit(Result2.Error(firstFailure.code, firstFailure.message))
    }
}
