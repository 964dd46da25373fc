/*
 * Parses a deleted-serial-numbers JSON page into ids, deletes the matching serial numbers from the
 * local store on the IO dispatcher, and returns a PageOutcome saying whether more pages follow.
 */
package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import app.items.model.SerialNumbersResponse
import common.data.repo.PageOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deleted-serial-numbers ResultParser for RetailItemRepo.fetchDeletedSerialNumbers(). */
internal class DeletedSerialNumbersResultParser(private val repo: RetailItemRepo) {
    suspend fun invoke(json: String, isLoadMore: Boolean): PageOutcome {
        val v = BaseAppDelegate.gson.fromJson(json, SerialNumbersResponse::class.java)
        val ids = v.serialNumbers
        // Null or empty ids return PageOutcome(true, false) before any store access.
        if (ids.isNullOrEmpty()) return PageOutcome(true, false)
        val ds = repo.localDataStore
        withContext(Dispatchers.IO) { ds.deleteSerialNumbersByIds(ids) }
        // A missing page context is treated as has_more_page being false.
        val hasMore = v.pageContext?.has_more_page ?: false
        return PageOutcome(false, hasMore)
    }
}
