/*
 * Passes the given query parameters straight to the fetch-customers endpoint and returns the raw
 * response body.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

internal class FetchCustomersApiCall(
    private val repo: RetailCustomerRepo
) {
    suspend operator fun invoke(apiParams: Map<String, String>): ResponseBody {
        return repo.api.fetchCustomers(
            apiParams
        )
    }
}
