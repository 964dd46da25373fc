package itemform

import android.view.View
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * The clear icon beside an item form's chosen tax category (BaseItemFragment.setTooltipText wires
 * it with kind 1): the item's product category is cleared and its shown value emptied.
 */
class CategoryClearClickListener(private val fragment: BaseItemFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.updateProductCategory(null)
        }
    }
}
