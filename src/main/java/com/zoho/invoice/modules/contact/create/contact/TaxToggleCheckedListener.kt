package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version

/** Toggles the visibility of the exemption reason row, the tax authority row and
 *  the tax row based on whether the taxable option is checked. */
class TaxToggleCheckedListener(
    private val fragment: ContactCreateFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Since && binds tighter than ||, Australia always shows the tax row, while Canada and US
        // show it only without tax automation; other versions leave it unchanged.
        if (fragment.taxSectionBinding?.taxable?.isChecked == true) {
            fragment.taxSectionBinding?.exemptionReasonLayout?.rootLayout?.visibility = View.GONE
            fragment.taxSectionBinding?.cylaRelLayout?.rootLayout?.visibility = View.GONE
            if (fragment.mPresenter.getVersion() == Version.australia ||
                (fragment.mPresenter.getVersion() == Version.canada ||
                    fragment.mPresenter.getVersion() == Version.us) &&
                !fragment.mPresenter.isTaxAutomationSupported()
            ) {
                fragment.taxSectionBinding?.taxAutocompleteLayout?.visibility = View.VISIBLE
            }
        } else {
            // Non-taxable contacts get the exemption reason instead of the tax row.
            fragment.taxSectionBinding?.exemptionReasonLayout?.rootLayout?.visibility = View.VISIBLE
            fragment.taxSectionBinding?.taxAutocompleteLayout?.visibility = View.GONE
            if (fragment.mPresenter.getVersion() == Version.us ||
                fragment.mPresenter.getVersion() == Version.canada
            ) {
                // Without tax automation, the tax authority row is shown for customers only.
                if (!fragment.mPresenter.isTaxAutomationSupported()) {
                    fragment.taxSectionBinding?.cylaRelLayout?.rootLayout?.visibility =
                        if (fragment.mPresenter.entityType == "customers") View.VISIBLE else View.GONE
                }
            }
        }
    }
}
