package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The expand icon beside a list's filter title (the other apps' image arrow) opens the filter
 * sheet. The kind value picks the screen; 5 is the list screen.
 */
class FilterExpandClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as ListFragment).showFilterBottomSheet()
        }
    }
}
