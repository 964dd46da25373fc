/*
 * Handles a fragment result in a way chosen by index, casting the held fragment to the type that
 * index expects. Index 0 closes CartActionsFragment, 1 records a selected reason in
 * TormeTorFragment, 2 refreshes the selected-item count in UnbilledItemsFragment, and any other
 * index restores a line item in RetailLineItemFragment. A mismatched index and fragment throws
 * ClassCastException.
 */
package cart.moreAction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import tormeTor.ui.screen.TormeTorFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.create.handlers.UnbilledItemsFragment
import item.ui.screen.RetailLineItemFragment

class FragmentResultDispatcher(private val index: Int, private val fragment: Fragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            0 -> {
                (fragment as CartActionsFragment).parentFragmentManager.popBackStack()
            }

            1 -> {
                val tormeTorFragment = fragment as TormeTorFragment
                val value = result.getString("value")
                val reasonDetail = tormeTorFragment.viewModel.cashTransactionData
                reasonDetail.reasonId = value
                // Falls back to an empty name when no loaded reason has the selected id, for
                // example when value is null or the list is empty.
                reasonDetail.reason =
                    tormeTorFragment.viewModel.reasons.value.firstOrNull { reason -> reason.reasonId == value }?.reasonName ?: ""

                tormeTorFragment.updateReasonView()
            }

            2 -> {
                val unbilledItemsFragment = fragment as UnbilledItemsFragment
                val type = unbilledItemsFragment.listFragment?.adapter?.checkedItems
                val count = unbilledItemsFragment.binding?.footerBar?.subTitleText
                // A null adapter or an empty selection counts as zero and hides the subtitle. With
                // 3 checked items, it shows the formatted count 3.
                if ((type?.size ?: 0) == 0) {
                    count?.visibility = View.GONE
                } else {
                    count?.visibility = View.VISIBLE
                    count?.text = unbilledItemsFragment.getString(R.string.zb_selected_item_count, type?.size ?: 0)
                }
            }

            else -> {
                (fragment as RetailLineItemFragment).restoreLineItem(result)
            }
        }
    }
}
