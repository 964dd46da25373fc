/*
 * Switches the TaxUpdateBottomSheet layouts when the taxable radio choice changes. Only the
 * taxable button's own id shows the tax-rate layout and hides the reason and cylaRel layouts. Any
 * other id does the opposite, and so does any id while the taxable binding is null.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version

class TaxTypeCheckedListener(val fragment: TaxUpdateBottomSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val sheet = fragment
        if(sheet.taxPreferenceBinding?.taxable != null && checkedId == sheet.taxPreferenceBinding?.taxable?.id){
            sheet.taxRateBinding?.taxRateLayout?.visibility =
                View.VISIBLE
            sheet.taxRegNumberBinding?.reasonLayout?.visibility =
                View.GONE
            sheet.cylaRelBinding?.cylaRelLayout?.visibility =
                View.GONE
        } else {
            sheet.taxRateBinding?.taxRateLayout?.visibility =
                View.GONE
            sheet.taxRegNumberBinding?.reasonLayout?.visibility =
                View.VISIBLE
            // For versions other than US and Canada, the cylaRel layout is not touched here and
            // keeps whatever visibility it already had.
            if(sheet.version == Version.us || sheet.version == Version.canada) {
                sheet.cylaRelBinding?.cylaRelLayout?.visibility =
                    View.VISIBLE
            }
        }
    }
}
