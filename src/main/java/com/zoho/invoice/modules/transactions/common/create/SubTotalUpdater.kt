/*
 * Recomputes subtotal values for one view with a given discount percentage by launching the
 * fragment's update in its lifecycle scope, so the work is cancelled along with that lifecycle.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SubTotalUpdater(private val fragment: BaseTransactionsFragment) :
    Function2<Int, Int, Unit> {
    override fun invoke(viewId: Int, discountPercentage: Int) {
        // Nothing is launched when the presenter has no transaction details or no line items.
        fragment.presenter.transactionDetails?.line_items?.let { lineItems ->
            fragment.lifecycleScope.launch {
                fragment.updateSubTotalValuesInRange(discountPercentage, viewId, lineItems)
            }
        }
    }
}
