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
    return repo.paginatedFetcher.fetch(
        context = "deleted_serial_numbers",
        messageFailure = "deleted_serial_numbers_fetch_api_failure",
        transactionContext = false,
        fetchPage = { page -> deletedSerialNumbersParams(lastUpdatedTime, locationId, page) },
        onSuccess = { response -> onDeletedSerialNumbersSuccess(repo, response) },
        onFailure = { error -> onDeletedSerialNumbersFailure(repo, error) }
    )
}
