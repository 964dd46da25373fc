package handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/**
 * Click handler for a section header, whose action and target type are picked by [kind].
 * Kind 8: the header of the sales receipt payment section of the other-details screen shows or
 * hides the section's rows.
 */
class HeaderClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> {
                val fragment = target as OtherDetailsFragment
                val rows = fragment.binding?.salesReceiptPaymentLayout?.fieldsContainer ?: return
                rows.visibility = if (rows.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
