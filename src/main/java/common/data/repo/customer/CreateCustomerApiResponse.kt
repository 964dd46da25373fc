/*
 * Sends a new retail customer to the create-customer API, turning it into a JSON body with the org
 * country code, org email, app version and language code read from the repo.
 */
package common.data.repo.customer

import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.getAppVersion
import com.zoho.invoice.util.getOrgCountryCode
import com.zoho.invoice.util.getOrgEmail
import common.data.model.customer.RetailCustomer
import okhttp3.ResponseBody

internal class CreateCustomerApiResponse(
    private val customer: RetailCustomer,
    private val repo: RetailCustomerRepo
) {
    /**
     * Returns the raw response body, so parsing it and handling errors are left to the caller.
     */
    suspend operator fun invoke(): ResponseBody {
        val body = customer.constructJsonString(
            repo.preferences.getOrgCountryCode(),
            repo.preferences.getOrgEmail(),
            repo.repoHelper.appContext.getAppVersion(),
            repo.repoHelper.getLanguageCode()
        )
        return repo.api.createCustomer(APIUtil.buildJsonRequestBody(body, null, null))
    }
}
