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
        if (fragment.contactBindings?.taxable?.isChecked == true) {
            fragment.contactBindings?.exemptionReasonLayout?.visibility = View.GONE
            fragment.contactBindings?.cylaRelLayout?.visibility = View.GONE
            if (fragment.mPresenter.getVersion() == Version.australia ||
                (fragment.mPresenter.getVersion() == Version.canada ||
                    fragment.mPresenter.getVersion() == Version.us) &&
                !fragment.mPresenter.isTaxAutomationSupported()
            ) {
                fragment.contactBindings?.taxAutocompleteLayout?.visibility = View.VISIBLE
            }
        } else {
            // Non-taxable contacts get the exemption reason instead of the tax row.
            fragment.contactBindings?.exemptionReasonLayout?.visibility = View.VISIBLE
            fragment.contactBindings?.taxAutocompleteLayout?.visibility = View.GONE
            if (fragment.mPresenter.getVersion() == Version.us ||
                fragment.mPresenter.getVersion() == Version.canada
            ) {
                // Without tax automation, the tax authority row is shown for customers only.
                if (!fragment.mPresenter.isTaxAutomationSupported()) {
                    fragment.contactBindings?.cylaRelLayout?.visibility =
                        if (fragment.mPresenter.entityType == "customers") View.VISIBLE else View.GONE
                }
            }
        }
    }
}
