/*
 * Sends the items query map through the repo's context holder and returns the raw response body.
 */
package item.data.repo

import okhttp3.ResponseBody

/** Items ApiCall for RetailItemRepo.fetchItems(). */
internal class ItemsApiCall(private val repo: RetailItemRepo) {
    suspend fun invoke(map: Map<String, String>): ResponseBody = repo.contextHolder.getItems(map)
}
