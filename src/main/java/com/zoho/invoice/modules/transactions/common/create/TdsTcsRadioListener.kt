/*
 * Switches between TDS and TCS when the radio group changes. Both tax spinners first go back to
 * position 0. The chosen side's layout is then shown only if canShowTds or canShowTcs allows it,
 * while the other side's tax id is set to "" and its layout is hidden. Any checked id other than
 * R.id.tds is treated as TCS.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioGroup
import com.zoho.erp.retail.R

class TdsTcsRadioListener(private val fragment: BaseTransactionsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.tdsBinding?.tdsTcsTaxSpinner?.setSelection(0)
        fragment.tcsBinding?.tdsTcsTaxSpinner?.setSelection(0)
        if (checkedId == R.id.tds) {
            if(fragment.canShowTds())
                fragment.tdsBinding?.layoutContainer?.visibility = VISIBLE
            fragment.presenter.transactionDetails?.tcs_tax_id = ""
            fragment.tdsBinding?.tdsButton?.isChecked = true
            fragment.tcsBinding?.layoutContainer?.visibility = GONE
        } else {
            if(fragment.canShowTcs())
                fragment.tcsBinding?.layoutContainer?.visibility = VISIBLE
            fragment.presenter.transactionDetails?.tds_tax_id = ""
            fragment.tdsBinding?.layoutContainer?.visibility = GONE
            fragment.tcsBinding?.tcsButton?.isChecked = true
        }
    }
}
