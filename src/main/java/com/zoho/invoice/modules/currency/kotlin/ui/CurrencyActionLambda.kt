/*
 * Dispatches one two-argument callback to one of two bodies chosen by mode, casting the captured
 * object and both arguments to the types that body expects. Mode 0 forwards a currency pick to a
 * CurrencyCreationViewModel. Any other mode treats the arguments as a composer and change flags,
 * and draws a DismissibleDialog's confirmation sheet inside a trace section.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import currency.SupportedCurrency
import app.dialog.DismissibleDialog
import ewaybill.actions.EWayBillActionsConfirmationBottomSheet

/** Two-argument lambda shared by several screens; [mode] selects which body runs. */
class CurrencyActionLambda(val captured: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Callers must pass arguments whose types match the mode; a mismatch fails with
     * ClassCastException at the casts before any work runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val viewModel = captured as CurrencyCreationViewModel
                val currencyCode = p1 as String
                val currency = p2 as SupportedCurrency
                // The picked code and its name go to the view model, which closes the sheet.
                viewModel.onCurrencySelected(currencyCode, currency.name)
                Unit
            }
            else -> {
                val dialog = captured as DismissibleDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two flag bits equal 0b10, and the
                // second passes the force bit; for example, changed = 2 lets the composer skip,
                // while changed = 0 makes the body run.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1259922860,
                            changed,
                            -1,
                            "com.zoho.invoice.modules.common.ewaybill.EWayBillActionBottomSheetFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EWayBillActionBottomSheetFragment.kt:35)",
                        )
                    }
                    // The dialog's own sheet: its action and invoice number, closing on cancel and
                    // handing the chosen print options to the dialog on confirm.
                    val content: @Composable () -> Unit = {
                        EWayBillActionsConfirmationBottomSheet(
                            dialog.title ?: "",
                            dialog.subtitle,
                            onDismiss = dialog::onCancelClicked,
                            onCallApi = dialog::onOkClicked,
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    // The end event sits under the same check as the start, so a trace section is
                    // closed only when one was opened while tracing was on.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer still has to jump past this group's stored slots
                    // rather than leave them unread.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
