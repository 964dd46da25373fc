package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.viewmodel

import androidx.lifecycle.ViewModel
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import kotlinx.coroutines.flow.MutableStateFlow

/** The taxes of the tax override sheet, keyed by tax id, as typed so far. */
data class TaxOverrideUiState(
    val taxes: Map<String, TaxData> = emptyMap(),
)

/** Holds the overridden tax amounts while the tax override sheet is open. */
class TaxOverrideViewModel : ViewModel() {

    val uiState = MutableStateFlow(TaxOverrideUiState())

    /** Replaces the taxes with [taxes] (one tax's amount changed). */
    fun setTaxes(taxes: Map<String, TaxData>) {
        uiState.value = uiState.value.copy(taxes = taxes)
    }
}
