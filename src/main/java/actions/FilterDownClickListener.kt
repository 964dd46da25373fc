package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The down arrow beside a list's filter title (the invoice app's text arrow) opens the filter
 * sheet. The kind value picks the screen; 3 is the list screen.
 */
class FilterDownClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as ListFragment).showFilterBottomSheet()
        }
    }
}
