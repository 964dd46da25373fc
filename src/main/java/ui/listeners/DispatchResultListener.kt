/*
 * Handles fragment results for three screens, chosen by the integer given at construction: 0
 * applies sort details to a search fragment, 1 passes the bundle to the cart actions fragment, and
 * any other value updates an add-line-item fragment after a unit conversion is picked. requestKey
 * is never read, and a wrong type/fragment pairing fails with ClassCastException.
 */
package ui.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import cart.moreAction.CartActionsFragment
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.ListSortDetails
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.StringUtils

/**
 * Routes fragment results to the intended handler.
 */
class DispatchResultListener(val fragment: BaseFragment, val type: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // SearchFragment — sort details applied
                val searchFragment = fragment as SearchFragment
                if (result.containsKey("list_sort_detials")) {
                    // The safe cast leaves sortBy null when the stored value is not
                    // ListSortDetails, and that null is still written to the presenter.
                    val sortBy = result.get("list_sort_detials") as? ListSortDetails
                    searchFragment.presenter.sortDetails = sortBy
                    searchFragment.updateSortIcon()
                    // The search reruns only for non-blank text; a missing binding or field gives
                    // null, which counts as blank.
                    if (!searchFragment.binding?.searchField?.text?.toString()
                            .isNullOrBlank()
                    ) {
                        searchFragment.performTextSearch()
                    }
                }
            }
            1 -> {
                val cartActionsFragment = fragment as CartActionsFragment
                cartActionsFragment.finishWithResult(result)
            }
            else -> {
                // AddLineItemFragment — unit conversion selected
                val addLineItemFragment = fragment as AddLineItemFragment
                with(addLineItemFragment) {
                    // getString yields null when the bundle lacks the key, which clears the line
                    // item's conversion id.
                    mPresenter.lineItem?.unit_conversion_id =
                        result.getString(
                            "unit_conversion_id"
                        )
                    val targetUnit = mPresenter.getUnitConversion()?.target_unit
                    mPresenter.lineItem?.unit = targetUnit
                    setPerUnitText(targetUnit)
                    /* Show the price book rate when applicable, else the item's default rate */
                    if (!StringUtils.isNotEmpty(mPresenter.getPriceBookId())) {
                        setRateText(formatAmount(mPresenter.lineItem?.defaultRate, false))
                    } else {
                        // With a price book but no cached rate, the rate is loaded rather than set
                        // here; a cached rate is parsed from its string form and formatted.
                        if (mPresenter.lineItem?.mPriceBookRate == null) {
                            mPresenter.loadPriceBookRate(false)
                        } else {
                            setRateText(
                                formatAmount(
                                    StringUtils.parseDouble(
                                        mPresenter.lineItem?.mPriceBookRate
                                    ), false
                                )
                            )
                        }
                    }

                    // && binds tighter than ||, so this reads (batch tracking and batches present)
                    // or (storage tracking and storages present); with batch tracking off but
                    // storage tracking on and storages listed, it still enters.
                    if (mPresenter.isBatchTrackingEnabled(null) && StringUtils.hasItems(mPresenter.lineItem?.batches) || (mPresenter.isStorageTrackingEnabled(
                            null
                        ) && StringUtils.hasItems(
                            mPresenter.lineItem?.storages
                        ))
                    ) {
                        if (mPresenter.hasInventoryDetails()) {
                            updateDorveDexDetails()
                        }
                        // Marked pending whether or not inventory details were refreshed just
                        // above.
                        mPresenter.inventoryUpdatePending = true
                    }
                    TrackingUtils.trackEventWithProperties(
                        "unit_conversion_clicked",
                        "unit_of_measurement", hashMapOf(
                            "module" to mPresenter.moduleName
                        )
                    )
                }
            }
        }
    }
}
