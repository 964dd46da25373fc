/*
 * Asks the repository's API service to unmap one sales register, passing its id in a map.
 */
package register.data.repo

import okhttp3.ResponseBody

suspend fun unmapSalesRegisterApiResponse(salesRegisterId: String, repo: RetailRegisterRepo): ResponseBody {
    val map = HashMap<String, String>()
    map["salesregister_id"] = salesRegisterId
    return repo.apiService.unmapSalesRegister(map)
}
