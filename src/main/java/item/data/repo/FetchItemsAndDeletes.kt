package item.data.repo

import common.data.repo.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

internal suspend fun CoroutineScope.fetchItemsAndDeletes(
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
        repo.localDataStore.syncPrefs.setString(
            "items_last_fetched_timestamp",
            fetchStartedAt
        )
        collector.emit(Result2.Success(Unit, 2))
    } else {
        collector.emit(Result2.Error(failure.code, failure.message))
    }
}

/** The changed items since [lastUpdatedTime] (all active sales items on a first sync), page by page. */
private suspend fun fetchJob(
    isRecordModified: Boolean,
    repo: RetailItemRepo,
    lastUpdatedTime: String,
    locationId: String
): SyncResult {
    // Skipping counts as success, so the timestamp can still advance when only deletions ran.
    if (!isRecordModified) return SyncResult.Success
    val pageParams = QueryFunction(locationId, lastUpdatedTime, 0)
    val parser = ItemsResultParser(repo, lastUpdatedTime)
    return repo.paginatedFetcher.fetchAllPages(
        "items",
        "items_fetch_api_failure",
        true,
        { page -> @Suppress("UNCHECKED_CAST") (pageParams.invoke(page) as HashMap<String, String>) },
        { params -> ItemsApiCall(repo).invoke(params) },
        { json, isFirst -> parser.invoke(json, isFirst) }
    )
}

/** The ids of items deleted since [lastUpdatedTime]; nothing to ask on a first sync. */
private suspend fun deleteJob(
    isRecordDeleted: Boolean,
    lastUpdatedTime: String,
    repo: RetailItemRepo,
    locationId: String
): SyncResult {
    if (!isRecordDeleted || lastUpdatedTime.isBlank()) return SyncResult.Success
    val parser = DeletedItemsResultParser(repo)
    return repo.paginatedFetcher.fetchAllPages(
        "deleted_items",
        "deleted_items_fetch_api_failure",
        false,
        { page -> deletedSinceParams(lastUpdatedTime, locationId, page) },
        { params -> DeletedItemsApiCall(repo).invoke(params) },
        { json, isFirst -> parser.invoke(json, isFirst) }
    )
}

/** One page of what was deleted since [lastUpdatedTime], at [locationId] when one is given. */
internal fun deletedSinceParams(lastUpdatedTime: String, locationId: String?, page: Int): HashMap<String, String> =
    hashMapOf("last_modified_time" to lastUpdatedTime, "page" to page.toString()).apply {
        if (!locationId.isNullOrEmpty()) put("location_id", locationId)
    }
