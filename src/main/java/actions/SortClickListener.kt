package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/** The sort icon of a list opens its sort sheet. The kind value picks the screen; 6 is the list screen. */
class SortClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as ListFragment).showSortBottomSheet()
        }
    }
}
