/*
 * Takes a scanned barcode value and places it in the search screen: either into the main search
 * field, which then runs a text search, or into the matching advance-search field.
 */
package ui.listeners

import android.widget.EditText
import android.widget.LinearLayout
import com.zoho.erp.retail.R.id as ViewIds
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler

class BarcodeScanCallback(private val owner: SearchFragment) : BarcodeScanHandler.ScanResultCallback {

    override fun onScanResult(scannedValue: String?, fieldName: String) {
        if (!scannedValue.isNullOrBlank()) {
            // A blank field name or sku_scan means a plain scan search, so advanced mode is
            // switched off before the text search.
            if (fieldName.isBlank() || fieldName == "sku_scan") {
                owner.presenter.isScanSearch = true
                owner.presenter.isAdvancedSearch = false
                owner.binding?.let { it.searchField.setText(scannedValue) }
                owner.performTextSearch()
            } else {
                owner.advanceSearchManager?.let { helper ->
                    helper.indexOfField(fieldName)?.let {
                        helper.getContainerLayout(false).findViewById<LinearLayout>(it)
                            .findViewById<EditText>(ViewIds.edit_text_value).setText(scannedValue)
                    }
                }
            }
        }
        // Tracked on every call, including null or blank scans.
        TrackingUtils.trackEvent("item_list_search", "barcode_scan")
    }
}
