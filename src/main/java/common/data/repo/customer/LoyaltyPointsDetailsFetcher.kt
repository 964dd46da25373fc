/*
 * Invoking it sends the stored customer id and map to the repository's loyalty-points API call and
 * returns the raw response body.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

class LoyaltyPointsDetailsFetcher(
    private val repo: RetailCustomerRepo,
    private val customerId: String,
    private val map: HashMap<String, String>,
) {
    suspend operator fun invoke(): ResponseBody {
        return repo.api.getCustomerLoyaltyPointsDetails(
            customerId,
            map
        )
    }
}
