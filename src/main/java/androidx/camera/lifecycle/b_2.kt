/*
 * Runs one of three fragment updates chosen by a, with b cast to the fragment that branch needs.
 * Kinds 1 and 3 reattach a spinner's selection listener, one on a transaction list header and one
 * on a payment form's location spinner. Kind 2 walks the rows already present in an item's
 * warehouse locations layout and matches row i with location i from the presenter's item details.
 * It then either shows a bin link with click listeners on each row or hides it. The
 * accounting-stock setting, read from the presenter's preferences, picks which pair of views and
 * which stock field every row uses.
 */
package androidx.camera.lifecycle

import android.view.View
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.zoho.erp.retail.R
import com.zoho.finance.util.ActionClickListener
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import app.payment.RecordPaymentFragment

/**
 * a picks the branch, and b is cast to the type that branch expects. Kind 0 and the worker case
 * (any unlisted a) were the libraries' own lambdas (ProcessCameraProvider, ConstraintTrackingWorker)
 * and are left to them; an unlisted a does nothing here.
 */
class b_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            1 -> {
                val fragment = b as TransactionListFragment
                // Nothing happens while the fragment's binding is null.
                fragment.binding?.let { it.contentHeader.spinner.setOnItemSelectedListener(fragment.itemSelectedListener) }
            }
            2 -> {
                val fragment = b as ItemOtherDetailsFragment
                val details = fragment.mPresenter.itemDetails
                val warehouseLocations = details?.getLocationList()
                val showAccountingStock = AppUtils.isAccountingStockEnabled(fragment.mPresenter.mSharedPreference)
                fragment.binding?.warehouseLocationsLayout?.let { parent ->
                    for (i in 0 until parent.childCount) {
                        val view = parent.getChildAt(i)
                        // findViewById can return null when a row lacks one of these ids, so every
                        // use below is a safe call and a missing view is simply skipped.
                        val stockOnHandTV = view.findViewById<TextView>(R.id.stock_on_hand_text)
                        val accStockOnHandTV = view.findViewById<TextView>(R.id.acc_stock_on_hand_text)
                        val viewBinTV = view.findViewById<TextView>(R.id.view_bin_text)
                        val accViewBinTV = view.findViewById<TextView>(R.id.acc_view_bin_text)
                        // getOrNull yields null when there are more rows than locations, e.g. with
                        // 3 rows and 2 locations, row index 2 gets null and falls to the hide
                        // branch.
                        val warehouseLocation = warehouseLocations?.getOrNull(i)
                        // A listener is built for every row, but it is attached only where the bin
                        // link is shown.
                        val actionClickListener = ActionClickListener(1, fragment, warehouseLocation)
                        if (showAccountingStock) {
                            val stockAvailable = warehouseLocation?.locationAvailableStock
                            // The bin link shows only when storage locations are enabled and
                            // StringUtils.isNotEmpty accepts the stock value. The stock text and the
                            // link then share one listener bound to this row's location.
                            if (warehouseLocation != null && warehouseLocation.isStorageLocationEnabled && StringUtils.isNotEmpty(stockAvailable, true)) {
                                accViewBinTV?.visibility = View.VISIBLE
                                accStockOnHandTV?.isClickable = true
                                accStockOnHandTV?.setOnClickListener(actionClickListener)
                                accViewBinTV?.setOnClickListener(actionClickListener)
                            } else {
                                accViewBinTV?.visibility = View.GONE
                            }
                        } else {
                            // Without accounting stock, the same test runs on the actual available
                            // stock and drives the plain views instead of the acc_ ones.
                            val stockAvailable = warehouseLocation?.locationActualAvailableStock
                            if (warehouseLocation != null && warehouseLocation.isStorageLocationEnabled && StringUtils.isNotEmpty(stockAvailable, true)) {
                                viewBinTV?.visibility = View.VISIBLE
                                stockOnHandTV?.isClickable = true
                                stockOnHandTV?.setOnClickListener(actionClickListener)
                                viewBinTV?.setOnClickListener(actionClickListener)
                            } else {
                                viewBinTV?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = b as RecordPaymentFragment
                // With no taxBinding or no location spinner, the assignment is skipped.
                fragment.taxBinding?.locationSpinner?.onItemSelectedListener = fragment.locationSelectionListener
            }
        }
    }
}
