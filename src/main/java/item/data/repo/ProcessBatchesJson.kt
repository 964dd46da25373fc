/*
 * Parses one page of batch JSON and stores the lots whose balance is above zero. On incremental
 * fetches it also removes, from the local store, the lots whose balance is exactly zero. It
 * returns a PageOutcome whose first value is true only when the page has no lot details and whose
 * second value is the page context's has_more_page.
 */
package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.StringUtils
import common.data.repo.PageOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.items.model.ItemBatchDetailsResponse

internal suspend fun processBatchesJson(
    repo: RetailItemRepo,
    lastUpdatedTime: String,
    responseString: String,
    isInitialFetch: Boolean
): PageOutcome {
    val batchResponse = BaseAppDelegate.gson.fromJson(responseString, ItemBatchDetailsResponse::class.java)
    val localDataStore = repo.localDataStore
    // A null balance counts as 0.0, so those lots are not persisted.
    val batchList: List<BatchDetails>? = batchResponse.lotDetails?.filter {
        (it.balance_quantity ?: 0.0) > 0
    }
    // This runs before the empty check below, so a page with no lots still reaches persistBatches
    // with a null or empty list.
    withContext(Dispatchers.IO) {
        // The store clears its local batch data first when this is a full initial fetch.
        localDataStore.persistBatches(
            batchList,
            isInitialFetch = isInitialFetch && lastUpdatedTime.isBlank()
        )
    }
    val lotsList = batchResponse.lotDetails
    if (lotsList.isNullOrEmpty()) {
        return PageOutcome(true, false)
    }

    // A lot with a null balance is neither persisted above nor deleted here.
    if (StringUtils.isNotEmpty(lastUpdatedTime)) {
        val deletedBatchIds = lotsList
            .filter { it.balance_quantity == 0.toDouble() }
            .mapNotNull { it.lot_id }
        withContext(Dispatchers.IO) {
            localDataStore.deleteBatchesByIds(deletedBatchIds)
        }
    }

    val pageContext = batchResponse.pageContext
    return PageOutcome(
        false,
        pageContext?.has_more_page ?: false
    )
}
