package batchselection

import com.zoho.invoice.model.items.dorveDex.BatchDetails

/** What the batch selection model tells its screen. */
interface BatchSelectionPresenterView {
    fun showBatches(batches: ArrayList<BatchDetails>?, searchText: String?, shouldClearList: Boolean)

    fun handleNetworkError(requestId: Int, errorCode: String?)

    fun showProgressBar(show: Boolean)

    fun showEmptyState(show: Boolean)

    /** The batches of a search that are already selected. */
    fun showSelectedBatches(filteredBatches: ArrayList<BatchDetails>)
}
