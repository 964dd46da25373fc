package com.shared.kt

import android.view.View
import com.zoho.invoice.modules.common.list.ListItemViewHolder
import com.zoho.invoice.model.announcements.AnnouncementDetails

/**
 * A secondary action on a list row, passed to the row's adapter as a more-action. kind picks the
 * row type; 1 is an announcement's secondary ("learn more") button, sent as position 2.
 */
class HolderActionClickListener(private val kind: Int, private val holder: ListItemViewHolder, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> holder.sectionAdapter?.moreActionClicked("announcements", item as AnnouncementDetails, 2, null)
        }
    }
}
