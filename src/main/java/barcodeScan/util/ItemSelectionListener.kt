/*
 * Takes an item returned in a fragment result and passes it to the processor's scan handling.
 * fallbackAction is used as the callback for the scanned item.
 */
package barcodeScan.util

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.util.StringUtils
import item.data.model.ItemListDetails

class ItemSelectionListener(
    private val app: RetailBarcodeProcessor,
    private val fallbackAction: (ItemListDetails) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val formatter = StringUtils.decimalFormat

        // From API 33 the typed overload is used; older releases use a safe cast. A missing or
        // wrongly typed "item" yields null.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("item", ItemListDetails::class.java)
        } else {
            bundle.getSerializable("item") as? ItemListDetails
        }

        // With no readable item, the result is ignored and no state is touched.
        item?.apply {
            app.handleScannedItem(
                item = this,
                onItemScanned = { itemListDetails ->
                    fallbackAction(itemListDetails)
                }
            )
        }
    }
}
