package com.zoho.invoice.modules.common.details.email

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The cancel button of a selection bar: leaves selection mode. The kind value picks the screen the
 * target is; 1 is the list screen, whose selected rows are cleared.
 */
class ExitSelectionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as ListFragment).clearSelection()
        }
    }
}
