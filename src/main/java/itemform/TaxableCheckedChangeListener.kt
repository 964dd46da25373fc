package itemform

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The taxable toggle of an item form: a taxable item needs no exemption reason, so the reason row
 * shows only while the toggle is off. The item being edited follows the toggle.
 */
class TaxableCheckedChangeListener(private val fragment: ItemCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.exemptionLayout?.visibility = if (isChecked) View.GONE else View.VISIBLE
        fragment.presenter.itemDetails?.is_taxable = isChecked
    }
}
