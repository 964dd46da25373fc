/*
 * Sends the deleted-items query map through the repo's context holder and returns the raw response
 * body.
 */
package item.data.repo

import okhttp3.ResponseBody

/** Deleted-items ApiCall for RetailItemRepo.fetchDeletedItems(). */
internal class DeletedItemsApiCall(private val repo: RetailItemRepo) {
    suspend fun invoke(map: Map<String, String>): ResponseBody = repo.contextHolder.getDeletedItems(map)
}
