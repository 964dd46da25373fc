/*
 * Requests deleted-customer records from the API with the given query parameters.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

suspend fun FetchDeletedCustomersApiLambda(repo: RetailCustomerRepo, parameters: Map<String, String>): ResponseBody {
    return repo.api.getDeletedCustomers(parameters)
}
