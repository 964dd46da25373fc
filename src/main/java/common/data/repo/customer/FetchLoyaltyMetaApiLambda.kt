/*
 * Fetches loyalty metadata from the API as a raw response body.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

suspend fun FetchLoyaltyMetaApiLambda(repo: RetailCustomerRepo): ResponseBody {
    return repo.api.fetchLoyaltyMeta()
}
