/*
 * Sends the serial-numbers query map through the repo's context holder and returns the raw
 * response body.
 */
package item.data.repo

import okhttp3.ResponseBody

/** Serial-numbers ApiCall for RetailItemRepo.fetchSerialNumbers(). */
internal class SerialNumbersApiCall(private val repo: RetailItemRepo) {
    suspend fun invoke(map: Map<String, String>): ResponseBody = repo.contextHolder.fetchSerialNumbers(map)
}
