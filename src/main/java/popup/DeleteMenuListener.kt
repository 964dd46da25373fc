package popup

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.settings.misc.Credits

/**
 * The delete popup of an applied-credit row: the tapped item's id and the row go to onDelete, and
 * the tap counts as handled.
 */
class DeleteMenuListener(
    val onDelete: (Int, Credits?) -> Unit,
    val item: Credits?,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        onDelete(menuItem.itemId, item)
        return true
    }
}
