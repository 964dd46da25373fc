/*
 * Handles a fragment result bundle in one of two ways, chosen by actionId. With 0, the host is a
 * BaseTransactionsFragment and a returned line item list goes to updateLineItems. Any other value
 * makes the host a DetailsFragment and passes a returned CustomButton to its presenter. Each
 * branch reads the value through a different call on API 33 and later than on older releases, then
 * casts it, so a missing or mistyped entry becomes null and the branch does nothing. The fragment
 * passed in must match its actionId's branch, or the cast throws ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.f1_2
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.common.list.ListBundleArgs
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import app.constants.AppConstants
import java.io.Serializable

class CustomButtonResultListener(private val fragment: BaseFragment,
                                 private val actionId: Int
): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (actionId) {
            0 -> {
                val transactionFragment = fragment as BaseTransactionsFragment
                // Typed lookup is only available from API 33
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    ListBundleArgs.getLineItemList(result)
                } else {
                    // Older releases use the untyped getter under "line_item_list"; a value that
                    // is not a list becomes null here.
                    result.getSerializable("line_item_list") as? ArrayList<*>
                }
                (serializable as? ArrayList<LineItem>).apply {
                        if (this != null) {
                            transactionFragment.updateLineItems(
                                this,
                                result.getInt(AppConstants.viewIdKey),
                                !result.getBoolean(
                                    "add_new_line_item"
                                )
                            )
                        }
                    }
            }
            else -> {
                val detailsFragment = fragment as DetailsFragment
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    f1_2.c(result)
                } else {
                    result.getSerializable("customButton") as? CustomButton
                }
                (serializable as? CustomButton).apply {
                    // apply also runs on a null receiver, so the check keeps a missing button from
                    // reaching the presenter.
                    if (this != null) detailsFragment.mPresenter.invokeCustomButton(this)
                }
            }
        }
    }
}
