/*
 * Runs one of six callbacks picked by dispatchKind against the captured dispatchOwner. Kinds 11,
 * 13 and 15 act on fragments: returning or forwarding a scanned barcode, pushing shipping-party
 * tax details to the presenter, and showing a toast. Kinds 12 and 14 update held state, and kind
 * 16 compares valuation methods.
 */
package androidx.compose.foundation.layout

import android.app.Activity
import app.tax.copy
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf

import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import com.zoho.invoice.model.items.InventoryValuationMethod
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment

import kotlinx.coroutines.flow.update

/**
 * Shared single-argument callback; [dispatchKind] selects which callback body runs.
 */
class e0_2(
    val dispatchOwner: Any?,
    val dispatchKind: Int
) : Function1<Any?, Any?> {

    /**
     * Each kind expects its own dispatchOwner and input types, and a mismatch throws
     * ClassCastException. Kinds 11 to 15 return Unit and kind 16 returns a Boolean. Any kind above
     * 16, and kinds 0 to 10, throw.
     */
    override fun invoke(input: Any?): Any? {
        return when (dispatchKind) {
            11 -> {
                val fragment = dispatchOwner as BarcodeScanFragment
                val barcode = input as String
                var barcodeTxt = barcode.trim().toString()
                barcodeTxt = barcodeTxt.replace("\u001d", "")
                // In continuous mode the scanner stays open and each code goes to the parent
                // fragment. Otherwise the scan is final and the hosting activity is ended with the
                // result.
                if(fragment.isContinuousScanning) {
                    // Pass the barcode back to the parent fragment using the Fragment Result API
                    val result = bundleOf("barcode_data" to barcodeTxt)
                    fragment.getParentFragmentManager().setFragmentResult("barcode_result", result)
                } else {
                    // The executor is shut down before the activity finishes, so it accepts no new
                    // tasks once a result has been chosen.
                    fragment.executor.shutdown()
                    val data = Intent()
                    val extras = fragment.getArguments()
                    if (extras != null) {
                        // The fragment's own arguments are copied into the result intent first, so
                        // the caller receives them back alongside the barcode_result extra.
                        data.putExtras(extras)
                    }
                    data.putExtra("barcode_result", barcodeTxt)
                    fragment.mActivity.setResult(Activity.RESULT_OK, data)
                    fragment.mActivity.finish()
                }
                Unit
            }
            12 -> {
                val viewModel = dispatchOwner as ExpenseLineItemViewModel
                @Suppress("UNCHECKED_CAST")
                val entry = input as Pair<ExpenseTypeConfig, String>
                val config = entry.first
                val itemType = entry.second

                // update may rerun this lambda if another writer changed uiState in between, so
                // the lambda must only derive the new state from the value it is given.
                viewModel.uiState.update {
                    val lineItem = it.expenseLineItemData.copy(productType = itemType)
                    val taxesVisibility =
                        it.taxesVisibility.copy(canChangeToHsnCodeLabel = itemType in listOf("goods", "capital_goods"))
                    it.copy(
                        expenseTypeConfig = config,
                        expenseLineItemData = lineItem,
                        taxesVisibility = taxesVisibility
                    )
                }
                Unit
            }
            13 -> {
                val fragment = dispatchOwner as BaseTransactionsFragment
                val entry = input as ShippingPartyInformationUI

                // The GSTIN, legal name and trade name from the UI model go to the presenter in
                // that order. Only after that is the Compose content redrawn, with false passed
                // in.
                fragment.presenter.updateShippingPartyTaxInfo(TaxInfoAction.UpdateDetails(
                    entry.gstIN,
                    entry.businessLegalName,
                    entry.businessTradeName
                ))
                fragment.updateComposeContent(false)
                Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val state = dispatchOwner as MutableState<Any?>
                val entry = input as Function0<*>
                // The function itself is stored, not its result, so reading the state yields the
                // callable.
                state.value = entry
                Unit
            }
            15 -> {
                val fragment = dispatchOwner as GeneralPreferenceFragment
                val entry = input as String
                // Messages that StringUtils.isNotEmpty rejects are skipped. After a toast,
                // toastMessage is reset to null so the held value no longer repeats the message.
                if(StringUtils.isNotEmpty(entry)) {
                    Toast.makeText(fragment.mActivity, entry, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.toastMessage.postValue(null)
                }
                Unit
            }
            16 -> {
                val inventory = dispatchOwner as ItemDetails
                val filter = input as InventoryValuationMethod
                // Yields true when the method's inventory_valuation_method equals the item's,
                // compared with == (that is, by equals, not by identity).
                filter.inventory_valuation_method == inventory.inventory_valuation_method
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
