/*
 * Passes the query parameters to the contextHolder batch fetch and returns the raw body.
 */
package item.data.repo

import okhttp3.ResponseBody

internal suspend fun fetchBatchesRequest(
    repo: RetailItemRepo,
    parameters: Map<String, String>
): ResponseBody {
    return repo.contextHolder.fetchBatches(parameters)
}
