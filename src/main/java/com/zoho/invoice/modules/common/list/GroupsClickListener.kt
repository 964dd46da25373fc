/*
 * Click handler that opens the item groups module: unless the current view type is already
 * "item_groups", it closes the popup, logs a tracking event and navigates there.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import com.zoho.finance.util.TrackingUtils
import analytics.ModuleNavigator

class GroupsClickListener(
    val viewType: String,
    val popup: PopupWindow,
    val fragment: ListFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(viewType != "item_groups") {
            popup.dismiss()
            TrackingUtils.trackEvent("item_groups_view_click", "item_group")
            ModuleNavigator.navigateToModule(null, "item_groups", fragment.mActivity)
        }
    }

}
