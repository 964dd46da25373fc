/*
 * Tells the transaction fragment its line items changed whenever any button in the group is
 * checked, whichever one it is.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.widget.RadioGroup

class RadioGroupCheckListener(private val fragment: BaseTransactionsFragment):
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.onLineItemsChanged()
    }
}
