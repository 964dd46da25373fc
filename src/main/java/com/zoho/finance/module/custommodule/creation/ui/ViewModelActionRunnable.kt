/*
 * Holds two no-argument callbacks. One clears focus and then, through the view model's
 * runWithContext, sets a shared Boolean state to true. The other sends a key and an exchange
 * rate's effective date to onSelect and then calls onDone.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData

class ViewModelActionRunnable(
    private val focusManager: FocusManager,
    private val viewModel: CustomFieldCreationViewModel,
    private val context: Context,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // The state changes only inside the callback given to runWithContext, so whether and when
        // it becomes true depends on that method.
        viewModel.runWithContext(context) { state.value = true }
    }
}

class EffectiveDateSelection(
    private val onSelect: (String, String) -> Unit,
    private val key: String,
    private val exchangeRateData: ExchangeRateData,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null effective date is sent as an empty string, and onDone runs only after onSelect
        // returns.
        onSelect(key, exchangeRateData.effectiveDate ?: "")
        onDone()
    }
}
