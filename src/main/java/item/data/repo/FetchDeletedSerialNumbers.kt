package item.data.repo

import com.zoho.invoice.util.StringUtils
import common.data.repo.SyncResult

internal suspend fun fetchDeletedSerialNumbersJob(
    isRecordDeleted: Boolean,
    lastUpdatedTime: String,
    repo: RetailItemRepo,
    locationId: String
): SyncResult {
    if (!isRecordDeleted) return SyncResult.Success
    // An invalid lastUpdatedTime skips the fetch and still returns Success, so it is never
    // reported as a failure.
    if (!StringUtils.isNotEmpty(lastUpdatedTime)) return SyncResult.Success
    // Pages of the location's serial numbers deleted since lastUpdatedTime: each page's ids leave
    // the local store (DeletedSerialNumbersResultParser); a failed page is the job's failure.
    return repo.paginatedFetcher.fetchAllPages(
        moduleTag = "deleted_serial_numbers",
        modulePrefKey = "deleted_serial_numbers_fetch_api_failure",
        withPageTracking = false,
        buildParams = { page -> @Suppress("UNCHECKED_CAST") (TransactedQueryBuilder(false, lastUpdatedTime, locationId).invoke(page) as HashMap<String, String>) },
        apiCall = { params -> DeletedSerialNumbersApiCall(repo).invoke(params) },
        handler = { response, isFirst -> DeletedSerialNumbersResultParser(repo).invoke(response, !isFirst) }
    )
}
