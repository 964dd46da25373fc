package itemform

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/** The item form's barcode box: the SKU field's scanner shows only while it is checked. */
class ScannerCheckListener(private val fragment: BaseItemFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.basicDetailsBinding()?.skuScanner?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
