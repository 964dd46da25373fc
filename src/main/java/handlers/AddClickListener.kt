package handlers

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import itemform.ItemClickListener

/**
 * The add button of the item form's price-list row opens the price-list picker, as tapping the
 * row's text does. The kind value picks the screen; 13 is the item form.
 */
class AddClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            13 -> ItemClickListener.showPriceListPicker(target as ItemCreateFragment)
        }
    }
}
