package com.zoho.invoice.modules.currency.kotlin.viewModel

import androidx.annotation.StringRes

/** Errors of the add-exchange-rate sheet; a [rateErrorResId] of 0 means the rate is fine. */
data class ExchangeRateValidationState(
    val hasDateError: Boolean = false,
    @StringRes val rateErrorResId: Int = 0,
)
