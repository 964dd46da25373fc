/*
 * Requests the customer edit page from the API with formatneeded set to true and returns the raw
 * response body.
 */
package common.data.repo.customer

import okhttp3.ResponseBody

internal class FetchCustomerEditPageApiResponse(
    private val repo: RetailCustomerRepo
) {
    suspend operator fun invoke(): ResponseBody {
        val params = HashMap<String, String>()
        params["formatneeded"] = "true"
        return repo.api.getCustomerEditPage(params)
    }
}
