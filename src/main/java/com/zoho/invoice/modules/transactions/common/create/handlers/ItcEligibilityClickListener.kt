/*
 * Turns the checked ITC-eligibility radio button into its display text, sends that text through
 * listener.listener's onAddressSelected and closes the sheet.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version

class ItcEligibilityClickListener(
    val eligibleRadio: RadioButton?,
    val listener: AddressPickerHelper,
    val ineligibleSection17Radio: RadioButton?,
    val ineligibleOthersRadio: RadioButton?,
    val version: Version?,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The buttons are checked in order and the first checked one wins. If none is checked, or
        // all are null, the result is the eligible text.
        val itcEligibility = when {
            eligibleRadio?.isChecked == true -> listener.activity.getString(R.string.eligible_for_itc)
            ineligibleSection17Radio?.isChecked == true -> listener.activity.getString(R.string.ineligible_as_per_section_17)
            // Version.india gets the "ineligible others" wording; every other version, including
            // null, gets the generic ineligible text.
            ineligibleOthersRadio?.isChecked == true ->
                if (version == Version.india) listener.activity.getString(R.string.ineligible_others)
                else listener.activity.getString(R.string.zb_ineligible)

            else -> listener.activity.getString(R.string.eligible_for_itc)
        }
        // If listener.listener is null, nothing is sent, but the sheet is still dismissed.
        listener.listener?.onAddressSelected(itcEligibility)
        dialog.dismiss()
    }
}
