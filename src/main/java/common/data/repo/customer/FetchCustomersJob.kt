/*
 * Fetches the customers modified since the last sync through the shared paginated fetcher, and
 * returns Success at once when no modified records are flagged.
 */
package common.data.repo.customer

import common.data.repo.SyncResult

internal class FetchCustomersJob(
    private val isRecordModified: Boolean,
    private val repo: RetailCustomerRepo,
    private val lastUpdatedTime: String?
) {
    suspend operator fun invoke(): SyncResult {
        if (!isRecordModified) return SyncResult.Success

        // Unlike the deleted-customers job, this runs even when there is no last updated time, and
        // it then passes an empty string as the filter time.
        return repo.paginatedFetcher.fetchAllPages(
            "customers",
            "customers_fetch_api_failure",
            true,
            { page -> repo.paginatedFetcher.getLastModifiedTimeFilter(lastUpdatedTime.orEmpty()).apply { put("page", page.toString()) } },
            { params -> FetchCustomersApiCall(repo).invoke(params) },
            { response, isFirst -> FetchCustomersLambda(repo, lastUpdatedTime.orEmpty(), response, isFirst) },
        )
    }
}
