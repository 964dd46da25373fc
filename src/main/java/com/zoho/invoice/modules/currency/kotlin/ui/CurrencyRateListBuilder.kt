package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

/**
 * Emits one lazy list row per exchange rate of the currency [currencyId] ([currencyCode]): its
 * card, with the formatted rate (the plain number when none is formatted) and the edit callback.
 */
internal class CurrencyRateListBuilder(
	private val exchangeRates: List<ExchangeRateData>,
	private val viewModel: CurrencyExchangeRateViewModel,
	private val currencyId: String,
	private val currencyCode: String,
	private val editExchangeRate: (String, String, String) -> Unit,
) : (LazyListScope) -> Unit {

	override fun invoke(scope: LazyListScope) {
		// Rows are keyed by the rate's id, and a null id becomes an empty key. Lazy lists reject
		// duplicate keys, so at most one rate may lack an id.
		scope.items(
			items = exchangeRates,
			key = { rate: ExchangeRateData -> rate.exchangeRateId.orEmpty() },
		) { rate: ExchangeRateData ->
			ManualCurrencyItem(
				rate, viewModel, currencyId, currencyCode, editExchangeRate,
				rate.rateFormatted ?: rate.rate.toPlainString(),
			)
		}
	}
}
