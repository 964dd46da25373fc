/*
 * Closes a sales register for a closure id, picking one of two API calls by a stored preference.
 */
package register.data.repo

import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import salesregister.SalesRegister
import okhttp3.ResponseBody

suspend fun RetailRegisterRepo.closeSalesRegisterApiResponse(closureId: String, salesRegisterObj: SalesRegister) : ResponseBody? {
    val queryMap = HashMap<String, String>()
    queryMap["closure_id"] = closureId
    // When the close_register preference is present, the session-free close call is used and
    // salesRegisterObj is ignored; otherwise the register goes as a JSON body built with
    // toRequestJson(false).
    val response: ResponseBody? = if (PreferenceUtil.hasPreference(prefs.preferences, "close_register")) {
        apiService.closeSalesRegisterWithoutSession(queryMap)
    } else {
        apiService.closeSalesRegister(queryMap, APIUtil.buildJsonRequestBody(salesRegisterObj.toRequestJson(false), null, null))
    }
    return response
}
