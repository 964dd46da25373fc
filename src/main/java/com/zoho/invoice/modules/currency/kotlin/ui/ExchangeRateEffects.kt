package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import kotlinx.coroutines.flow.filterNotNull

/** Loads the exchange rates of [currencyId] when the list screen opens or the currency changes. */
internal fun LoadExchangeRateEffect(viewModel: CurrencyExchangeRateViewModel, currencyId: String) {
    viewModel.loadExchangeRates(currencyId)
}

/**
 * A screen above the list sets "should_refresh_exchange_rate_list" on this entry after saving a
 * rate: the rates are loaded again and the flag is cleared, so the next change triggers again.
 */
internal fun RefreshExchangeRateEffect(
    viewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    navController: NavHostController,
    shouldRefresh: State<Boolean>,
) {
    if (shouldRefresh.value) {
        viewModel.loadExchangeRates(currencyId)
        navController.currentBackStackEntry?.savedStateHandle?.set("should_refresh_exchange_rate_list", false)
    }
}

/** Shows each message a failed load or delete leaves, once, as a toast in [context]. */
internal suspend fun LoadContextEffect(viewModel: CurrencyExchangeRateViewModel, context: Context) {
    viewModel.errorMessage.filterNotNull().collect { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        viewModel.consumeErrorMessage()
    }
}
