package checkout.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged toolbar menu listeners over [target]; [kind] selects the body. Kind 13 is the item form's menu:
 * any action item saves the form through its save click listener.
 */
class ItemFormMenuClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (kind) {
            13 -> {
                val fragment = target as BaseItemFragment
                val view = fragment.view
                if (view != null) {
                    fragment.saveClickListener.onClick(view)
                }
                true
            }
            else -> false
        }
}
