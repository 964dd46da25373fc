/*
 * Routes a fragment result by a numeric type code. With 0, the target is the e-way bill activity,
 * and a transaction-type result becomes a view-model event. With 1, a line-item fragment restores
 * the line item from the bundle. Any other code reads two draft flags and passes them to a draft
 * update handler.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import drafts.DraftUpdateHandler
import transaction.event.TransactionEvent
import item.ui.screen.RetailLineItemFragment

/**
 * Forwards a fragment result to [target]; [type] selects which kind of target it is.
 */
class ResultHandler(val target: Any, val type: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // Each branch casts target without checking it. A target that does not match its
                // type code throws ClassCastException, so the two values must be paired correctly
                // when the handler is created.
                val activity = target as CreateEWayBillActivity
                // Request keys other than transaction_type_result are ignored.
                when (requestKey) {
                    "transaction_type_result" -> activity.viewModel.onEvent(
                        TransactionEvent.TransactionType(result.getString("selectedFilter") ?: ""),
                        false
                    )
                }
            }
            1 -> {
                val fragment = target as RetailLineItemFragment
                fragment.restoreLineItem(result)
            }
            else -> {
                val handler = target as DraftUpdateHandler
                // getBoolean returns false for a missing key, so an absent flag counts as no
                // update.
                handler.onDraftUpdated(
                    result.getBoolean("update_draft_invoice"),
                    result.getBoolean("update_draft_so")
                )
            }
        }
    }
}
