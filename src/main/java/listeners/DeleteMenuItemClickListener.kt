package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.list.transaction.VendorCreditsList

/**
 * The delete popup of a vendor credit row: the tapped item's id and the row go to onDelete, and
 * the tap counts as handled.
 */
class DeleteMenuItemClickListener(
    val onDelete: (Int, VendorCreditsList) -> Unit,
    val item: VendorCreditsList,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        onDelete(menuItem.itemId, item)
        return true
    }
}
