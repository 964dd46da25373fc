/*
 * Requests the cash flow summary for one session, sent as the session_id query parameter.
 */
package register.data.repo

import okhttp3.ResponseBody

suspend fun RetailRegisterRepo.cashFlowSummaryApiResponse(sessionId: String) : ResponseBody? {
    val queryMap = HashMap<String, String>()
    queryMap.put("session_id", sessionId)
    return apiService.getCashFlowSummary(queryMap)
}
