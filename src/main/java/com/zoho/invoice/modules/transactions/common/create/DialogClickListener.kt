/*
 * Routes a click to the transaction fragment by viewId: 0 removes a line item, 1 shows an info
 * dialog, and any other value opens a date picker on the fragment's date field.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper

class DialogClickListener(private val fragment: BaseTransactionsFragment,
                          private val viewId: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            0 -> {
                fragment.removeLineItem(v)
            }

            1 -> {
                fragment.showInfoDialog(v)
            }

            else -> {
                val dateStringValue = fragment.getDateFieldBinding()?.valueText?.text?.toString()
                // Clears an earlier validation error on the label before the picker opens.
                fragment.getDateFieldBinding()?.labelText?.error = null

                DatePickerHelper.showDatePicker(fragment.getDateFieldBinding()?.valueText, fragment.mActivity, dateStringValue, true)
                // The fragment is set as the helper's callback once the picker is shown.
                DatePickerHelper.callback = fragment
            }
        }
    }
}
