package cashflow

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The cash in button of the cash management list opens a cash in entry. The kind value picks the
 * screen; 1 is the list screen.
 */
class CashInClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as ListFragment).openEntity("cash_in")
        }
    }
}
