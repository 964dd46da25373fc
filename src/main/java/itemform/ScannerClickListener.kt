package itemform

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The scan icon beside an item form's identifier field starts a barcode scan whose result goes
 * into that field. The kind value picks the field; 0 is the MPN.
 */
class ScannerClickListener(private val fragment: ItemCreateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.setBarcodeValue("mpn_scan")
        }
    }
}
