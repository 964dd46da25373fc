/*
 * Routes a view click to one of several actions chosen by the integer kind, casting the stored
 * target and payload to the types that kind expects. Kind 0 adds one to a batch row's quantity, 1
 * clears an autocomplete custom field, 2 forwards a user list action, 3 reports a batch info
 * click, and 4 opens a line item's purchase order. Any other kind copies a string payload to the
 * clipboard and shows a toast. The casts use plain `as`, so the caller must pair each kind with
 * matching target and payload objects, or the click throws ClassCastException.
 */
package app.retail.batch

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.network4.BillReconciledItemAdapter
import eltator.EltaTorFragment
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.modules.common.list.ListItemViewHolder
import dorveDex.batch.selection.common.BatchSelectionAdapter

class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Fixes kind to 1, so a click clears the autocomplete on layout for customField; the helper
     * argument is not stored.
     */
    constructor(helper: CustomFieldHelper, customField: CustomField, layout: LinearLayout) : this(1, customField, layout)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as BatchAdapter
                val holder = payload as BatchAdapter.LineViewHolder
                adapter.incrementQuantity(holder)
                Unit
            }
            1 -> {
                val customField = target as CustomField
                val layout = payload as LinearLayout
                CustomFieldHelper.clearAutocomplete(layout, customField)
                Unit
            }
            2 -> {
                val holder = target as ListItemViewHolder
                val user = payload as User
                // The safe call skips the action when the holder has no page adapter; the clicked
                // view is passed through.
                holder.pageAdapter?.onListActionClicked("users", user, v)
                Unit
            }
            3 -> {
                val adapter = target as BatchSelectionAdapter
                val batch = payload as BatchDetails
                adapter.listener?.onBatchInfoClicked(batch)
                Unit
            }
            4 -> {
                val item = target as LineItem
                val holder = payload as BillReconciledItemAdapter.LineItemViewHolder
                // Nothing happens when the line item has no poId.
                item.poId?.let { holder.callback.openPurchaseOrder(it) }
                Unit
            }
            else -> {
                // Every kind outside 0 to 4 lands here, negative values included.
                val fragment = target as EltaTorFragment
                val url = payload as String
                val context = fragment.requireContext()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is null; only the payload string becomes clip text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url))
                Toast.makeText(context, R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
                Unit
            }
        }
    }
}
