/*
 * Parses one page of deleted batches and removes them from the local store on the IO dispatcher.
 * It returns a first value of true when the list is null or empty; otherwise it returns false
 * together with has_more_page.
 */
package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import common.data.repo.PageOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.items.model.BatchesResponse

internal suspend fun processDeletedBatchesJson(
    repo: RetailItemRepo,
    responseString: String,
    isInitialFetch: Boolean
): PageOutcome {
    val batchesResponse = BaseAppDelegate.gson.fromJson(responseString, BatchesResponse::class.java)
    val deletedBatches = batchesResponse.batches

    if (deletedBatches.isNullOrEmpty()) {
        return PageOutcome(true, false)
    }

    val localDataStore = repo.localDataStore
    withContext(Dispatchers.IO) {
        localDataStore.deleteBatchesByIds(deletedBatches)
    }

    val pageContext = batchesResponse.pageContext
    // A missing page context means no more pages.
    return PageOutcome(
        false,
        pageContext?.has_more_page ?: false
    )
}
