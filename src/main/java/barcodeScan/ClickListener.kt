/*
 * Routes a click to one of two handlers, chosen by the type fixed at construction. Type 0 hands a
 * scanned item to its adapter's static click dispatcher. Every other type drives a tax bottom
 * sheet. It validates the exemption reason and writes the chosen tax fields into the
 * TransactionTaxState. It then passes those four fields to the presenter reached through
 * taxListener.outer, and closes the dialog only after all of that succeeds.
 */
package barcodeScan

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionTaxState
import item.data.model.ItemListDetails

/**
 * Dispatches by type. Type 0 needs the scanned item adapter and item. Any other type needs
 * TransactionTaxState and BottomSheetDialog. A mismatched pair throws ClassCastException. Type 1
 * was the sign-in SDK's own data-centre switch list click (its adapter's obfuscated callback);
 * nothing in the app builds this listener with it, so it is dropped.
 */
class ClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so one listener instance behaves the same whichever view
     * it is attached to.
     */
    override fun onClick(v: View?) {
        when (type) {
            // 0. ScannedItemListAdapter
            0 -> {
                val adapter = target as ScannedItemListAdapter
                val item = payload as ItemListDetails

                ScannedItemListAdapter.dispatchItemClick(adapter, item)
            }

            // 2. TransactionTaxState
            else -> {
                val adapter = target as TransactionTaxState
                val dialog = payload as BottomSheetDialog
                val activity = adapter.activity

                // This is null when either holder or the spinner is missing. In that case the
                // validation below is skipped entirely.
                val selectedPosition = adapter.getTaxSpinnerHolder()?.taxRateSpinner?.selectedItemPosition

                // -------------------------
                // Validation
                // -------------------------
                if (adapter.isTaxSupported() && selectedPosition == 1) {

                    // A null or blank reason stops here, with focus and an error shown on the
                    // field. Nothing on the adapter changes and the dialog stays open.
                    if (adapter.getTaxSectionHolder()?.reasonInput?.text.isNullOrBlank()) {
                        adapter.getTaxSectionHolder()?.reasonInput?.requestFocus()
                        adapter.getTaxSectionHolder()?.reasonInput?.error = activity.getString(R.string.zb_tax_exemption_hint)
                        return
                    }

                    val exemptionText = adapter.getTaxSectionHolder()?.reasonInput?.text.toString()

                    // For the Australia version only, the reason must be one of the exemption
                    // codes or equal emptyReason. Any other text, such as a typed free-form
                    // reason, is rejected the same way as a blank one.
                    if (adapter.version == Version.australia &&
                        !adapter.getTaxExemptionCodes().contains(exemptionText) &&
                        exemptionText != adapter.emptyReason
                    ) {

                        adapter.getTaxSectionHolder()?.reasonInput?.requestFocus()
                        adapter.getTaxSectionHolder()?.reasonInput?.error = activity.getString(R.string.zb_valid_tax_exemption_error_message)
                        return
                    }
                }

                // -------------------------
                // State selection logic
                // -------------------------
                when (adapter.getTaxSpinnerHolder()?.taxRateSpinner?.selectedItemPosition) {

                    // Position 0 clears the tax id, name and entered text. displayedText becomes
                    // "" when tax is supported and null otherwise.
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
                        // A null position also lands here, because a when on a null subject
                        // matches neither 0 nor 1.
                        adapter.updateTaxFields(false)
                    }
                }

                // -------------------------
                // Callback + dismiss
                // -------------------------
                adapter.taxListener
                    ?.outer
                    ?.presenter
                    ?.updateTaxExemption(
                        adapter.selectedTaxId,
                        adapter.selectedTaxName,
                        adapter.displayedText,
                        adapter.enteredText
                    )

                // Closing happens after the presenter callback. If any link in the taxListener
                // chain is null, the update is silently skipped but the sheet still closes.
                dialog.dismiss()
            }
        }
    }
}
