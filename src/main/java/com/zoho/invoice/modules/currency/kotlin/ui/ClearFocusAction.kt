/*
 * Runs as a no-argument callback. It hides the soft keyboard, drops focus, then asks the view
 * model for the decimal places bottom sheet.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

// Hides the keyboard, clears focus and opens the decimal places bottom sheet.
class ClearFocusAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val viewModel: CurrencyCreationViewModel
) : () -> Unit {
    override fun invoke() {
        // With a null controller, this step is skipped and focus and the sheet are still handled.
        keyboardController?.hide()
        focusManager.clearFocus()
        viewModel.showBottomSheet(BottomSheetType.DECIMAL_PLACES)
    }
}
