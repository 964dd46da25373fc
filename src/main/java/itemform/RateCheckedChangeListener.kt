package itemform

import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The price list toggle of an item form expands the pricing fields when turned on and collapses
 * them when turned off.
 */
class RateCheckedChangeListener(private val fragment: ItemCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setLayoutVisibility(isChecked, true)
    }
}
