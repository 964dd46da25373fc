/*
 * Shows or hides the exemption-reason section when the tax spinner selection changes, reaching the
 * views through the shared TransactionTaxState. Position 1 reveals the reason layout. If taxes are
 * not forced and a default text exists, it also fills the reason input with that text and locks
 * it. Every other position hides the layout, clears the text and unlocks the input.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.util.StringUtils

class SpinnerItemSelectedListener(val taxState : TransactionTaxState) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val state = taxState
        if (position == 1) {
            state.getTaxSectionHolder()?.reasonLayout?.visibility = View.VISIBLE
            if(!state.forceTaxes && StringUtils.isNotEmpty(state.defaultText)) {
                state.getTaxSectionHolder()?.reasonInput?.setText(state.defaultText)
                state.getTaxSectionHolder()?.reasonInput?.isEnabled = false
            }

        } else {
            state.getTaxSectionHolder()?.reasonLayout?.visibility = View.GONE
            state.getTaxSectionHolder()?.reasonInput?.setText("")
            state.getTaxSectionHolder()?.reasonInput?.isEnabled = true
        }
    }

    /**
     * Leaving nothing selected keeps the views as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
