package com.zoho.invoice.modules.currency.kotlin.viewModel

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData

/**
 * The currency being added or edited: its fields as typed so far ([currencyData], null until any
 * is known), [isLoading] while it is loaded or saved, and [isSaved] once the save went through
 * (null before any attempt).
 */
data class AddEditCurrency(
    val currencyData: CurrencyData? = null,
    val isLoading: Boolean = false,
    val isSaved: Boolean? = null,
)
