/*
 * Fetches one customer's details by id, sending an empty query map when none is given.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

suspend fun GetCustomerDetailsApiLambda(repo: RetailCustomerRepo, customerId: String, map: HashMap<String, String>?): ResponseBody {
    return repo.api.getCustomerDetails(customerId, map.orEmpty())
}
