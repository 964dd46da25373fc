package menu

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The "more" entry of a list's expanded menu opens the list's more-actions sheet, as the toolbar's
 * more item does. The kind value picks the screen; 4 is the list screen.
 */
class MenuItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (target as ListFragment).showCountBottomSheet(false)
        }
    }
}
