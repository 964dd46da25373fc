/*
 * Dispatches one click to one of four behaviours chosen by type, casting target and payload to the
 * types that branch expects, so a mismatched pairing fails with a ClassCastException when the view
 * is clicked. Type 0 walks a WhatsApp bottom sheet's contacts and hands each shown row's icons to
 * CurrencyStringFormatter.updateIcons. Type 1 opens a write-off or cancel-write-off menu for an
 * opening balance. Type 2 forwards a settings banner card to its adapter's click handler, and any
 * other type shows a one-item popup for a transporter. The listener holds no state beyond its
 * three constructor values.
 */
package com.zoho.invoice.handler.common

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import com.zoho.erp.retail.R
import com.zoho.invoice.model.contact.OpeningBalance
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.settings.common.SettingsBannerAdapter
import com.zoho.invoice.modules.settings.common.SettingsBannerCard
import app.databinding.PopupMenuBinding
import item.ui.screen.PopupItemClickListener
import transporters.ItemPopupHost
import spinner.animation.CurrencyStringFormatter

class ActionClickListener(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as WhatsAppBottomSheetFragment
                val rootContainer = payload as LinearLayout
                var index = 0
                // A null contact list ends the click without touching any row.
                val contacts = fragment.contacts ?: return
                contacts.forEachIndexed { contactIndex, person ->
                    if (person.mobile.isNullOrEmpty()) return@forEachIndexed
                    val viewId = view.id
                    val mobile = person.mobile

                    // Rows are children of the container's parent. Each row must nest a
                    // LinearLayout whose first child is a RelativeLayout holding the icon and drop
                    // icon, and whose second child is the verified ImageView.
                    val parent = rootContainer.parent as LinearLayout
                    val item = parent.getChildAt(index++) as LinearLayout
                    val row = item.getChildAt(0) as LinearLayout
                    val iconContainer = row.getChildAt(0) as RelativeLayout
                    val icon = iconContainer.getChildAt(0) as ImageView
                    val dropIcon = iconContainer.getChildAt(1) as ImageView
                    val verified = row.getChildAt(1) as ImageView

                    CurrencyStringFormatter.updateIcons(
                        fragment.mActivity,
                        icon,
                        dropIcon,
                        DatePickerComponent(viewId, contactIndex, fragment, verified, iconContainer, mobile)
                    )
                }
            }
            1 -> {
                val fragment = target as AddOpeningBalanceBottomSheetFragment
                val payload = payload as OpeningBalance
                val popUp = PopupMenu(fragment.mActivity, view)
                // Only one action is offered, chosen by whether the balance is already written
                // off.
                if (payload.hasWrittenOff) {
                    popUp.menu.add(Menu.NONE, 12, Menu.NONE, fragment.mActivity.getString(R.string.zohoinvoice_android_invoice_action_cancel_writeoff))
                } else {
                    popUp.menu.add(Menu.NONE, 11, Menu.NONE, fragment.mActivity.getString(R.string.zohoinvoice_android_invoice_action_writeoff))
                }
                // 11 writes the opening balance invoice off, 12 cancels its write-off; either way
                // the contact screen is told something changed.
                popUp.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Item 11 only passes the invoice id to onInvoiceIdSelected. Item 12 marks
                        // balanceState as updated before asking the view model to cancel the
                        // write-off.
                        11 -> fragment.onInvoiceIdSelected(payload.openingBalanceInvoiceId)
                        12 -> {
                            fragment.balanceState.updated = true
                            fragment.getViewModel().writeOff(payload.openingBalanceInvoiceId, cancel = true)
                        }
                    }
                    // Returning true marks the click as handled for every item.
                    true
                }
                popUp.show()
            }
            2 -> {
                val adapter = target as SettingsBannerAdapter
                val payload = payload as SettingsBannerCard
                adapter.clickHandler.invoke(payload)
            }
            else -> {
                val host = target as ItemPopupHost
                val payload = payload as TransportersDetails
                val popupBinding = PopupMenuBinding.inflate(LayoutInflater.from(view.context))
                // The window is focusable and sized to its content. Its single item gets a
                // PopupItemClickListener carrying the host, the transporter, the window itself and
                // the code 1.
                val popupWindow = PopupWindow(popupBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupBinding.popupViewItem.setOnClickListener(
                    PopupItemClickListener(
                        host,
                        payload,
                        popupWindow,
                        1
                    )
                )
                // The popup is anchored directly below the clicked view with no offset.
                popupWindow.showAsDropDown(view, 0, 0)
            }
        }
    }
}
