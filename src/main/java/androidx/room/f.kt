package androidx.room

import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.retail.batch.BatchAdapter
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import java.util.ArrayList

class f(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

  override fun run() {
    when (kind) {
      // Kinds 0, 2, 3 and the fallback were Room's, the BBPOS reader's and Sentry's own runnables
      // under minified names; nothing in the app builds them, so they are dropped.
      1 -> (target as BatchSelectionWithQtyBSFragment).apply {
        val selected = argument as ArrayList<BatchDetails>
        adapter?.let { adapter1 ->
          // Refresh the row of the scanned batch
          val selectedId = selected[0].batch_id
          val items = adapter1.items
          val index = items.indexOfFirst {
            it is BatchAdapter.ListItem.Batch && it.batchDetails.batch_id == selectedId
          }
          // A batch not shown in the list gets no refresh.
          if (index != -1) {
            // The payload lets the row bind only the quantity change instead of a full rebind.
            adapter1.notifyItemChanged(index, listOf("increase_quantity"))
          }
        }
        // The event is tracked even when the adapter is null or no row matched.
        TrackingUtils.trackEvent("batch_selected_using_external_scanner", "batches")
      }
      else -> throw IllegalArgumentException("No task of kind $kind")
    }
  }

}
