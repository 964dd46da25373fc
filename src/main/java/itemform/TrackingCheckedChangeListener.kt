package itemform

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The advanced tracking toggle of an item form: batch and serial number tracking are offered only
 * while it is on. Hiding the choice also means the item is saved tracking neither.
 */
class TrackingCheckedChangeListener(private val fragment: ItemCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.dorveDexLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
