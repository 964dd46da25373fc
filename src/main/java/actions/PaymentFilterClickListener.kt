package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/** The payment filter chip of the invoices list opens its filter sheet. The kind value picks the screen; 2 is the list screen. */
class PaymentFilterClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as ListFragment).showFilterBottomSheet()
        }
    }
}
