package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The cash out button of the cash management list opens a cash out entry. The kind value picks the
 * screen; 3 is the list screen.
 */
class CashOutClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as ListFragment).openEntity("cash_out")
        }
    }
}
