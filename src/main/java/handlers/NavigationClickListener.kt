package handlers

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The toolbar's back arrow goes through the screen's back handling, as the back key does. The kind
 * value picks the screen; 13 is the item form.
 */
class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            13 -> (target as ItemCreateFragment).handleBackPress()
        }
    }
}
