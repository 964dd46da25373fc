package itemform

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils

/**
 * The info icon beside an item form field shows the field's description in a tooltip pointing at
 * [anchor]. The icon stays wired when the description is empty, so nothing is shown then.
 */
class DescriptionTooltipClickListener(
    private val fragment: ItemCreateFragment,
    private val anchor: View,
    private val description: String?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded && StringUtils.isNotEmpty(description)) {
            AppUtils.showBalloonTooltip(anchor, description!!)
        }
    }
}
