package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel

/** Save of the add-exchange-rate sheet: drops focus, hides the keyboard and saves the rate. */
class ClearFocusAndSubmitAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ExchangeRateCreationViewModel,
    private val currencyId: String,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
        viewModel.submit(currencyId)
    }
}
