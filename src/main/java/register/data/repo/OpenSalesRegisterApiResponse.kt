/*
 * Opens a sales register by id with formatneeded set to true, sending the register built with
 * toRequestJson(true) as a JSON body.
 */
package register.data.repo

import com.zoho.invoice.util.APIUtil
import salesregister.SalesRegister
import okhttp3.ResponseBody

suspend fun RetailRegisterRepo.openSalesRegisterApiResponse(salesRegisterId: String, registerObj: SalesRegister): ResponseBody? {
    val queryMap = HashMap<String, String>()
    queryMap["salesregister_id"] = salesRegisterId
    queryMap["formatneeded"] = "true"
    return apiService.openSalesRegister(queryMap, APIUtil.buildJsonRequestBody(registerObj.toRequestJson(true), null, null))
}
