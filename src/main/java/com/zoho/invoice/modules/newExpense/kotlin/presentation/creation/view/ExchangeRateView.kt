package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.core.view.isVisible

/** Shows the exchange rate row only while the expense is in a currency other than the base one. */
internal fun ExpenseFragment.updateExchangeRateView(isVisible: Boolean) {
    binding?.exchangeRateLayout?.isVisible = isVisible
}
