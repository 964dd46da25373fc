/*
 * Shows the tax-inclusive note when the inclusive-tax button is checked and hides it otherwise. In
 * the other case it also re-enables the discount toggle if the discount container is visible.
 * onDataLoaded runs after every change.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.RadioGroup

class RadioGroupVisibilityListener(private val fragment: BaseTransactionsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val btnInclusiveTax = fragment.lazyBinding?.inclusiveTaxButton
        if (checkedId == btnInclusiveTax?.id) {
            fragment.viewHelper?.taxInclusiveText?.visibility = View.VISIBLE
        } else {
            if (fragment.discountLayout?.discountContainer?.visibility == View.VISIBLE)
                fragment.discountLayout?.discountToggle?.isEnabled = true
            fragment.viewHelper?.taxInclusiveText?.visibility = View.GONE
        }
        fragment.onDataLoaded()
    }
}
