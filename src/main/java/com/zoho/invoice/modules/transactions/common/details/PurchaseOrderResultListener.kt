/*
 * Opens the purchase order details screen for the id returned in a fragment result, whatever the
 * request key.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import analytics.ModuleNavigator

class PurchaseOrderResultListener(private val fragment: DetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val purchaseOrderId = result.getString("purchase_order_id")
        // A result without purchase_order_id opens nothing.
        if (purchaseOrderId != null) {
            ModuleNavigator.openDetailsActivity(fragment.mActivity, "purchase_order", bundleOf("entity_id" to purchaseOrderId), 48)
        }
    }
}
