package clicklisteners

import android.view.View
import com.zoho.invoice.model.email.User
import com.zoho.invoice.modules.common.list.ListItemViewHolder

/**
 * A tap on a piece of a list row's data, passed to the row's adapter as a list action together
 * with the tapped view (the anchor of whatever it shows). kind picks the row type; 2 is a user's
 * super-admin badge.
 */
class HolderDataClickListener(private val kind: Int, private val holder: ListItemViewHolder, private val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> holder.pageAdapter?.onListActionClicked("users", data as User, v)
        }
    }
}
