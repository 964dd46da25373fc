package itemform

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * Result of the item form's scan launcher (the one its barcode scan handler starts the scanner
 * with): the returned data goes to the handler, which fills the field the scan was for.
 */
class ItemFormResultCallback(private val fragment: ItemCreateFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.barcodeScanHandler?.handleScanResult(result.data)
    }
}
