/*
 * Adds one lazy-list item per currency to a LazyListScope. Each row's actions come from the
 * exchange rate view model and go to the supplied row composable. The row whose code matches
 * currencyCode is non-interactive.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

internal class CurrencyRateListBuilder(
	private val currencies: List<CurrencyData>,
	private val viewModel: CurrencyExchangeRateViewModel,
	private val currencyCode: String?,
	private val searchQuery: String,
	private val rowContent: @Composable (ExchangeRateRowActions) -> Unit,
) : (LazyListScope) -> Unit {

	override fun invoke(scope: LazyListScope) {
		// Lazy-list keys must be unique, and a null id becomes the empty string, so at most one
		// currency may lack an id.
		scope.items(
			items = currencies,
			key = { currency: CurrencyData -> currency.currencyId.orEmpty() },
		) { currency: CurrencyData ->
			val isInteractive = currency.currencyCode != currencyCode
			val exchangeRateValue = viewModel.exchangeRateNumericValue(currency.currencyCode)
			val exchangeRateText = viewModel.formatExchangeRateByType(currency)
			rowContent(
				viewModel.getExchangeRateRowActions(
					currency = currency,
					isInteractive = isInteractive,
					exchangeRateValue = exchangeRateValue,
					exchangeRateText = exchangeRateText,
					searchQuery = searchQuery,
				),
			)
		}
	}
}
