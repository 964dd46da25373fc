package itemform

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Result of the item form's scan launcher (as app.ui.tax.BarcodeScanResultCallback for the create screen): the
 * returned data goes to the form's barcode scan handler, which fills the field the scan was for.
 */
class ItemResultCallback(private val fragment: BaseItemFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.barcodeScanHandler?.handleScanResult(result.data)
    }
}
