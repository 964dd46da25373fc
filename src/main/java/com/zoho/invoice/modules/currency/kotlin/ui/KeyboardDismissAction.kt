/*
 * Click action that hides the soft keyboard, clears focus, then opens the format bottom sheet, so
 * no text field keeps focus while the sheet shows.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

private class KeyboardDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: CurrencyCreationViewModel,
) : () -> Unit {
    override fun invoke() {
        // A null controller skips hiding.
        keyboardController?.hide()
        focusManager.clearFocus()
        viewModel.showBottomSheet(BottomSheetType.FORMAT)
    }
}
