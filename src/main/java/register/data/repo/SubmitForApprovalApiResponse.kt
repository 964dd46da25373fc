/*
 * Serializes a sales register to JSON, wraps it as a request body and submits it for approval
 * under the given closure id.
 */
package register.data.repo

import com.zoho.invoice.util.APIUtil
import salesregister.SalesRegister
import okhttp3.ResponseBody

suspend fun submitForApprovalApiResponse(salesRegisterObj: SalesRegister, repo: RetailRegisterRepo, closureId: String): ResponseBody {
    val json = salesRegisterObj.toRequestJson(false)
    val buildJsonRequestBody = APIUtil.buildJsonRequestBody(json, null, null)
    // Suspends until the service returns the raw response body.
    return repo.apiService.submitForApproval(closureId, buildJsonRequestBody)
}
