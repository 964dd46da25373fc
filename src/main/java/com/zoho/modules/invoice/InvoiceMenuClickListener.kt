/*
 * Shows a popup menu anchored at the clicked view, in one of two shapes picked by kind. With kind
 * 0 the untyped constructor values are cast to a module marker, a BaseActivity and a list of
 * ActionItem, and each action becomes a menu entry. Any other kind casts them to a Context, a
 * delete callback and a VendorCreditsList and offers one delete entry. The casts are unchecked, so
 * values that do not match the kind make onClick throw.
 */
package com.zoho.modules.invoice

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import listeners.DeleteMenuItemClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.DialogActionClickListener
import moreactions.ActionItem
import java.io.Serializable

class InvoiceMenuClickListener(
    private val kind: Int,
    private val data: Serializable?,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val module = first as InvoiceModuleMarker
                val activity = second as BaseActivity
                val actions = data as ArrayList<ActionItem>
                val popup = PopupMenu(activity, view)
                (popup.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
                // Id and order both equal the list index, so menuItem.itemId maps straight back to
                // actions, e.g. the third action gets id 2.
                actions.forEachIndexed { index, action ->
                    popup.menu.add(
                        0,
                        index,
                        index,
                        action.label
                    ).apply { action.iconRes?.let { setIcon(it) } }
                }
                // A picked item runs like its own button would: tracked, then its action.
                popup.setOnMenuItemClickListener { menuItem ->
                    val action = actions[menuItem.itemId]
                    DialogActionClickListener(module, action, 1, action.onClick).onClick(view)
                    // Returning true marks the pick as handled.
                    true
                }
                popup.show()
            }

            else -> {
                // Every kind other than 0 lands here.
                val context = first as Context
                val onDelete = second as (Int, VendorCreditsList) -> Unit
                val item = data as VendorCreditsList
                val popup = PopupMenu(context, view)
                popup.menu.add(
                    0,
                    70,
                    0,
                    context.getString(R.string.zohoinvoice_android_common_delete)
                )
                // The delete callback and the row item go to DeleteMenuItemClickListener, which
                // handles the pick.
                popup.setOnMenuItemClickListener(
                    DeleteMenuItemClickListener(
                        onDelete,
                        item
                    )
                )
                popup.show()
            }
        }
    }
}
