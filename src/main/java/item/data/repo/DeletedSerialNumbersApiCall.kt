/*
 * Sends the deleted-serial-numbers query map through the repo's context holder and returns the raw
 * response body.
 */
package item.data.repo

import okhttp3.ResponseBody

/** Deleted-serial-numbers ApiCall for RetailItemRepo.fetchDeletedSerialNumbers(). */
internal class DeletedSerialNumbersApiCall(private val repo: RetailItemRepo) {
    suspend fun invoke(map: Map<String, String>): ResponseBody = repo.contextHolder.getDeletedSerialNumbers(map)
}
