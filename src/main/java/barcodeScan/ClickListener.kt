package barcodeScan

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.zohoaccounts.DCSwitchBottomSheet
import com.zoho.accounts.zohoaccounts.ZIAMLoginModel
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionTaxState
import item.data.model.ItemListDetails

/**
 * Dispatches by type. Types 0 and 1 need the matching adapter and item. Any other type needs
 * TransactionTaxState and BottomSheetDialog. A mismatched pair throws ClassCastException.
 */
class ClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // 0. ScannedItemListAdapter
            0 -> {
                val adapter = target as ScannedItemListAdapter
                val item = payload as ItemListDetails

                ScannedItemListAdapter.dispatchItemClick(adapter, item)
            }

            // 1. DCSwitchBottomSheet.ItemAdapter
            1 -> {
                val adapter = target as DCSwitchBottomSheet.ItemAdapter
                val item = payload as ZIAMLoginModel

                adapter.b.invoke(item)
            }

            // 2. TransactionTaxState
            else -> {
                val adapter = target as TransactionTaxState
                val dialog = payload as BottomSheetDialog
                val activity = adapter.activity

                val selectedPosition = adapter.taxSpinnerHolder?.spinner?.selectedItemPosition

                // -------------------------
                // Validation
                // -------------------------
                if (adapter.isTaxSupported() && selectedPosition == 1) {

                    // With a blank reason, focus the field, show the error and return. The dialog
                    // stays open and nothing is saved.
                    if (adapter.taxSectionHolder?.reasonInput?.text.isNullOrBlank()) {
                        adapter.taxSectionHolder?.reasonInput?.requestFocus()
                        adapter.taxSectionHolder?.reasonInput?.error = activity.getString(R.string.zb_tax_exemption_hint)
                        return
                    }

                    val exemptionText = adapter.taxSectionHolder?.reasonInput?.text.toString()

                    // For Australia the reason must be one of taxExemptionCodes or equal
                    // emptyReason. Any other text keeps the dialog open.
                    if (adapter.version == Version.australia &&
                        !adapter.taxExemptionCodes.contains(exemptionText) &&
                        exemptionText != adapter.emptyReason
                    ) {

                        adapter.taxSectionHolder?.reasonInput?.requestFocus()
                        adapter.taxSectionHolder?.reasonInput?.error = activity.getString(R.string.zb_valid_tax_exemption_error_message)
                        return
                    }
                }

                // -------------------------
                // State selection logic
                // -------------------------
                when (adapter.taxSpinnerHolder?.spinner?.selectedItemPosition) {

                    // Position 0 clears the selection. displayedText becomes null, not empty, when
                    // tax is not supported.
                    0 -> {
                        adapter.selectedTaxId = ""
                        adapter.selectedTaxName = ""
                        adapter.displayedText =
                            if (adapter.isTaxSupported()) "" else null
                        adapter.enteredText = ""
                    }

                    1 -> {
                        adapter.updateTaxFields(adapter.isTaxSupported())
                    }

                    else -> {
                        // Any other position, including null when there is no spinner holder,
                        // calls updateTaxFields with false.
                        adapter.updateTaxFields(false)
                    }
                }

                // -------------------------
                // Callback + dismiss
                // -------------------------
                adapter.taxListener
                    ?.outer
                    ?.getViewModel()
                    ?.updateTaxExemption(
                        adapter.selectedTaxId,
                        adapter.selectedTaxName,
                        adapter.displayedText,
                        adapter.enteredText
                    )

                // Reached only after validation passes. The dialog closes even when no listener
                // took the update.
                dialog.dismiss()
            }
        }
    }
}
