/*
 * Keeps the owner's selectedIds in step with one receive's checkbox and updates the select-all
 * label to match. A receive without an id is ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.widget.CompoundButton
import com.zoho.erp.retail.R
import com.zoho.invoice.model.list.ReceiveBaseList

class ReceiveCheckChangeListener(
    private val owner: ReceiveToBillBottomSheetFragment,
    private val receiveItem: ReceiveBaseList,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = receiveItem.receive_id ?: return
        if (isChecked) owner.selectedIds.add(id) else owner.selectedIds.remove(id)
        // With 3 receives and all 3 ids selected, the label reads un-select all. Unchecking one
        // leaves 2, and the label switches back to select all.
        owner.binding?.selectAll?.selectAllText?.setText(
            owner.getText(
                if (owner.receives != null && owner.selectedIds.size == owner.receives?.size) R.string.zb_un_select_all else R.string.zb_select_all,
            ),
        )
    }
}
