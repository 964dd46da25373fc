/*
 * Click handler whose meaning depends on kind, with target, first and second cast to different
 * types in each case. Kind 0 switches to the "items" module and is skipped when already there. Any
 * other kind picks one of two plan holders by the fragment's switch and passes that plan's product
 * details to the fragment.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import com.zoho.finance.util.TrackingUtils
import kotlin.jvm.internal.Ref
import model.PlanDetails
import analytics.ModuleNavigator
import util.PlanDetailsFragment

class MultiClickListener(
    val target: Any?,
    val first: Any?,
    val kind: Int,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val moduleName = target as String
                val popup = first as PopupWindow
                val fragment = second as ListFragment
                if (moduleName != "items") {
                    popup.dismiss()
                    TrackingUtils.trackEvent("item_list_view_click", "items")
                    ModuleNavigator.navigateToModule(
                        null,
                        "items",
                        fragment.mActivity
                    )
                }
            }
            else -> {
                val planDetailsFragment = target as PlanDetailsFragment
                // The holders are read at click time, so each click uses whatever plan they hold
                // then; a wrongly typed argument makes a cast throw.
                val locItemPlan = first as Ref.ObjectRef<PlanDetails>
                val ytItemPlan = second as Ref.ObjectRef<PlanDetails>
                // A missing binding or switch counts as unchecked and selects the second holder's
                // plan.
                if (planDetailsFragment.binding?.switchButton?.isChecked == true) {
                    val locItem= locItemPlan.element
                    planDetailsFragment.onProductSelected(locItem.productDetails)
                } else {
                    val ytItem = ytItemPlan.element
                    planDetailsFragment.onProductSelected(ytItem.productDetails)
                }
            }
        }
    }
}
