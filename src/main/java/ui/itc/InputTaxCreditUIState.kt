/*
 * Holds eligibility text, null by default, and a toolbar color resource id.
 */
package ui.itc

import com.zoho.erp.retail.R

data class InputTaxCreditUIState(
    val itcEligibility: String? = null,
    val toolBarColorRes: Int = R.color.zb_filter_header_bg
)
