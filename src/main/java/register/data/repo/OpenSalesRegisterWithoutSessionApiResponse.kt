/*
 * Opens the register whose id is stored in prefs, sending only salesregister_id and no body.
 */
package register.data.repo

import okhttp3.ResponseBody

suspend fun RetailRegisterRepo.openSalesRegisterWithoutSessionApiResponse(): ResponseBody? {
    val queryMap = HashMap<String, String>()
    queryMap["salesregister_id"] = prefs.getSalesRegisterId()
    return apiService.openSalesRegisterWithoutSession(queryMap)
}
