package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import currency.SupportedCurrency
import app.dialog.DismissibleDialog
import ewaybillactions.ActionsConfirmationBottomSheet

/** Two-argument lambda shared by several screens; [mode] selects which body runs. */
class CurrencyActionLambda(val captured: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {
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
                // Any mode other than 0 expects a DismissibleDialog.
                val dialog = captured as DismissibleDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skips the sheet when its inputs are unchanged and no recomposition is forced.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1259922860,
                            changed,
                            -1,
                            "com.zoho.invoice.modules.common.ewaybill.EWayBillActionBottomSheetFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EWayBillActionBottomSheetFragment.kt:35)",
                        )
                    }
                    val title = dialog.title
                    val message = dialog.message
                    // Remembered values are read by position, so these two lookups must stay in
                    // this order; each callback is rebuilt only when the dialog instance changes.
                    val confirmChanged = composer.changedInstance(dialog)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm == Composer.Empty) {
                        onConfirm = {
                            dialog.onOkClicked()
                        }
                        composer.updateRememberedValue(onConfirm)
                    }
                    val dismissChanged = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Empty) {
                        // The argument is ignored; dismissing always calls onCancelClicked.
                        onDismiss = { _: Any? ->
                            dialog.onCancelClicked()
                        }
                        composer.updateRememberedValue(onDismiss)
                    }
                    ActionsConfirmationBottomSheet(
                        title,
                        message,
                        onConfirm as () -> Unit,
                        onDismiss as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
