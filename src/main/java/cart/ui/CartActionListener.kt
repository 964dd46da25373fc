package cart.ui

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * Click listener of the app's merged lambdas, by [kind]. Kind 11: the item form's price-list row
 * clear icon, which empties the chosen price list text and hides itself until one is chosen again.
 */
class CartActionListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> {
                val row = (target as ItemCreateFragment).binding?.paymentBinding ?: return
                row.selectText.text = ""
                row.clearIcon.visibility = View.GONE
            }
        }
    }
}
