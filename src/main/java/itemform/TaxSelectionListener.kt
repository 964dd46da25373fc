package itemform

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * The item form's tax spinner: position 0 is "no tax", position n the n-th tax of the form's list
 * (the 1-based positions BaseItemFragment.findTaxIndex gives); the choice goes into the item.
 */
class TaxSelectionListener(private val fragment: BaseItemFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val itemDetails = fragment.presenter.itemDetails ?: return
        val tax = if (position > 0) fragment.presenter.getTaxList()?.getOrNull(position - 1) else null
        itemDetails.tax_id = tax?.tax_id
        itemDetails.tax_name = tax?.tax_name
        itemDetails.tax_percentage = tax?.tax_percentage
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
