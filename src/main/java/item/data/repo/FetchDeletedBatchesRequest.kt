/*
 * Passes the query parameters to the contextHolder's deleted-batch fetch and returns the raw
 * response body.
 */
package item.data.repo

import okhttp3.ResponseBody

internal suspend fun fetchDeletedBatchesRequest(
    repo: RetailItemRepo,
    parameters: Map<String, String>
): ResponseBody {
    return repo.contextHolder.fetchDeletedBatches(parameters)
}
