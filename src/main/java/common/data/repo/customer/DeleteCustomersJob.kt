/*
 * Fetches the customers deleted since the last sync, page by page, through the repo's shared
 * paginated fetcher, and reports the outcome as a SyncResult.
 */
package common.data.repo.customer

import com.zoho.invoice.util.StringUtils
import common.data.repo.SyncResult

internal class DeleteCustomersJob(
    private val isRecordDeleted: Boolean,
    private val lastUpdatedTime: String?,
    private val repo: RetailCustomerRepo
) {
    suspend operator fun invoke(): SyncResult {
        // Skipping returns Success, so a sync with nothing to fetch never fails the combined
        // customer sync.
        if (!isRecordDeleted) return SyncResult.Success

        // Deleted records can only be fetched relative to an earlier sync time.
        if (!StringUtils.isNotEmpty(lastUpdatedTime)) return SyncResult.Success

        // Each page request builds a new last-modified filter and adds that page's number to it.
        return repo.paginatedFetcher.fetchAllPages(
            "deleted_customers",
            "deleted_customers_fetch_api_failure",
            false,
            { page -> repo.paginatedFetcher.getLastModifiedTimeFilter(lastUpdatedTime.orEmpty()).apply { put("page", page.toString()) } },
            { params -> FetchDeletedCustomersApiLambda(repo, params) },
            { response, isFirst -> FetchDeletedCustomersParseLambda(repo, response, isFirst) },
        )
    }
}
