/*
 * Parses a deleted-items JSON page into item ids, removes those items from the local store on the
 * IO dispatcher, and reports whether paging ends or continues.
 */
package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import app.items.model.ItemIdsResponse
import common.data.repo.PageOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deleted-items ResultParser for RetailItemRepo.fetchDeletedItems(). */
internal class DeletedItemsResultParser(private val repo: RetailItemRepo) {
    suspend fun invoke(json: String, isLoadMore: Boolean): PageOutcome {
        val v = BaseAppDelegate.gson.fromJson(json, ItemIdsResponse::class.java)
        val ids = v.items
        // A null or empty id list returns PageOutcome(true, false) before the store is touched.
        if (ids.isNullOrEmpty()) return PageOutcome(true, false)
        val ds = repo.localDataStore
        withContext(Dispatchers.IO) { ds.deleteItemsByIds(ids) }
        // A missing page context counts as no further page.
        val hasMore = v.pageContext?.has_more_page ?: false
        return PageOutcome(false, hasMore)
    }
}
