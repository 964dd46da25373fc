/*
 * Runs one of several unrelated view-click actions, chosen by actionId and applied to a target and
 * an argument whose types each branch casts to. The branches start an app update, toggle
 * expandable sections, flip a list check box or send a migration request from a banner. A target
 * or argument of the wrong type for its id throws ClassCastException on click. Any actionId other
 * than 0 to 3 falls through to the banner branch.
 */
package com.zoho.apptics.appupdates

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import adapters.CheckableListAdapter
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsDialog
import com.zoho.invoice.util.FabAnimationUtil
import databinding.ExpandableSectionBinding
import viewholder.CheckableViewHolder

// Shared view click listener; actionId selects which screen's action runs on target and argument.
class AppticsViewClickListener(val actionId: Int, val target: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionId){
            0 ->{
                val fragment = target as AppticsNativeAlertFragment
                val alert = argument as AlertDialog
                // The update is started before the UPDATE_CLICKED stat is sent, and both use the
                // fragment's updateData.
                AppticsInAppUpdates.startUpdate(
                    fragment.requireActivity(),
                    fragment.updateData
                )
                AppticsInAppUpdates.sendStats(
                    fragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                // When option is "3" the alert stays open after the update starts; any other
                // value, including null, dismisses it.
                if (fragment.updateData.option != "3") {
                    alert.dismiss()
                }
            }
            1 -> {
                val binding = target as ExpandableSectionBinding
                val activity = argument as MainNavigationActivity
                // Branches 1 and 2 both toggle the arrow and content of an expandable section, but
                // they find their views differently: one reads them from a binding, the other
                // looks them up by id in a plain view.
                FabAnimationUtil.toggleArrow(
                    binding.sectionContent,
                    binding.dropDownArrow, activity
                )
            }
            2 -> {
                val vw = target as View
                val dialog = argument as ContactDetailsDialog
                FabAnimationUtil.toggleArrow(
                    vw.findViewById(R.id.contact_persons_value),
                    vw.findViewById<ImageView>(R.id.contact_persons_drop_down_arrow), dialog.activity
                )
            }
            3 -> {
                val fragment = target as CheckableListAdapter.CheckedChangeListener
                val holder = argument as CheckableViewHolder
                val pos = holder.adapterPosition
                val cb = holder.checkBox
                // Without a check box the item is reported as checked.
                var checked = true
                // The box is flipped and its new state is reported. A checked box becomes
                // unchecked and reports false; an unchecked box becomes checked and reports true.
                if(cb != null && cb.isChecked){
                    checked = false
                    cb.isChecked = false
                }else if(cb != null){
                    cb.isChecked = true
                }
                fragment.onCheckedChanged(pos,checked)
            }
            else -> {
                val activity = target as ZohoBooksBannerActivity
                val dialog = argument as AlertDialog
                TrackingUtils.trackEvent("access_data","bankbiz_data_migration_banner")
                // The progress dialog is shown before the request is sent. The banner dialog is
                // dismissed whether or not apiController is null.
                activity.toggleProgressDialog(true)
                val apiController = activity.apiController
                apiController?.sendRequest(432, additionalParams = "&from_banner=true&value=true")
                dialog.dismiss()
            }
        }
    }
}
