/*
 * Requests one item's details by its id through the repo's context holder, always adding
 * formatneeded=true as a query parameter.
 */
package item.data.repo

import okhttp3.ResponseBody

/** Item details ApiCall for RetailItemRepo.fetchItemDetail(). */
internal class ItemDetailApiCall(private val repo: RetailItemRepo, private val itemId: String) {
    suspend fun invoke(): ResponseBody {
        val queryParam = HashMap<String, String>()
        queryParam.put("formatneeded", "true")
        return repo.contextHolder.getItemDetails(itemId, queryParam)
    }
}
