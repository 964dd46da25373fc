package com.zoho.invoice.modules.currency.kotlin.viewModel

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData

/**
 * The add/edit currency form: the currency being written, whether its details are loading, and
 * whether the save went through (null until a save is tried).
 */
data class AddEditCurrency(
    val currencyData: CurrencyData? = null,
    val isLoading: Boolean = false,
    val isSaved: Boolean? = null,
)
