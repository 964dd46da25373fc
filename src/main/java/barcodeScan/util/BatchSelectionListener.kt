/*
 * Receives a fragment result holding a chosen batch for the item currently awaiting batch
 * selection. It attaches that batch as the item's only batch and sends the item through the
 * processor's scan handling. Afterwards it clears the pending item from the view-model state.
 */
package barcodeScan.util

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.StringUtils
import item.data.model.ItemListDetails
import kotlinx.coroutines.flow.update

class BatchSelectionListener(
    private val app: RetailBarcodeProcessor,
    private val fallbackAction: (ItemListDetails) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {

        val vs = app.itemViewModel.uiState.value
        val scanned = vs.pendingBatchSelectionItem

        val formatter = StringUtils.decimalFormat

        // From API 33 the typed overload is used; older releases fall back to a safe cast. Either
        // way, a missing or wrongly typed entry yields null.
        val batch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("batch_details", BatchDetails::class.java)
        } else {
            bundle.getSerializable("batch_details") as? BatchDetails
        }

        if (scanned != null && batch != null) {
            scanned.apply {
                batches = arrayListOf(batch)

                app.handleScannedItem(
                    item = this,
                    onItemScanned = { itemListDetails ->
                        fallbackAction(itemListDetails)
                    }
                )
            }
        }

        // This runs even when the item or batch was null, so a cancelled or empty result still
        // clears the pending selection.
        app.itemViewModel.mutableUiState.update {
            it.copy(pendingBatchSelectionItem = null)
        }
    }
}
