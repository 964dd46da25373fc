/*
 * Parses an items JSON page, stores its list locally on the IO dispatcher, then reports from the
 * same list whether paging ends.
 */
package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import app.items.model.ItemListResponse
import common.data.repo.PageOutcome
import item.data.model.ItemListDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Items ResultParser for RetailItemRepo.fetchItems(). */
internal class ItemsResultParser(private val repo: RetailItemRepo, private val lastUpdatedTime: String) {
    suspend fun invoke(json: String, isLoadMore: Boolean): PageOutcome {
        val v = BaseAppDelegate.gson.fromJson(json, ItemListResponse::class.java)
        val ds = repo.localDataStore
        val itemsList: ArrayList<ItemListDetails>? = v.items
        // Removal of deleted rows is requested only for load-more pages with a blank
        // lastUpdatedTime; for example, isLoadMore true with a non-blank time gives false.
        val shouldRemoveDeleted = isLoadMore && lastUpdatedTime.isBlank()
        // Persistence runs before the empty check, so a null or empty list still reaches
        // persistItemListToDB.
        withContext(Dispatchers.IO) { ds.persistItemListToDB(itemsList, shouldRemoveDeleted) }
        val collection = v.items
        if (collection.isNullOrEmpty()) return PageOutcome(true, false)
        val hasMore = v.pageContext?.has_more_page ?: false
        return PageOutcome(false, hasMore)
    }
}
