package itemform

import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The sales toggle of an item form expands the sales tax and returnable fields when turned on and
 * collapses them when turned off.
 */
class SalesCheckedChangeListener(private val fragment: ItemCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setLayoutVisibility(isChecked, false)
    }
}
