package itemform

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * The item form's sales information box: checked, the item is sold and its rate and tax details
 * show; unchecked, they hide and the item's rate is cleared.
 */
class RateCheckListener(private val fragment: BaseItemFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.taxableDetailsLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            fragment.presenter.itemDetails?.rate = null
        }
    }
}
