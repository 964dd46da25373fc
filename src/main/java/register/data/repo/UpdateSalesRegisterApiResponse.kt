/*
 * Sends a device register, serialized together with the offline device id, as an update to that
 * register's id.
 */
package register.data.repo

import com.zoho.invoice.util.APIUtil
import nx.DeviceRegister
import okhttp3.ResponseBody

suspend fun updateSalesRegisterApiResponse(salesRegister: DeviceRegister, offlineDeviceId: String, repo: RetailRegisterRepo): ResponseBody {
    val json = salesRegister.toJsonString(offlineDeviceId)
    // A null register id becomes an empty string, and the update request is still sent.
    val registerId = salesRegister.getRegisterId() ?: ""
    val buildJsonRequestBody = APIUtil.buildJsonRequestBody(json, null, null)
    return repo.apiService.updateSalesRegister(registerId, buildJsonRequestBody)
}
