package listeners

import android.view.View
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity

/**
 * Opens an organization of the list. The clicked view carries the row position as its tag;
 * [actionId] picks the screen [target] is (6: the other-organizations list).
 */
class GoToClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            6 -> (target as OtherAppOrganizationsActivity).apply {
                val position = view?.tag as Int
                orgList?.getOrNull(position)?.let { switchOrganization(it) }
            }
        }
    }
}
