/*
 * Renders one row of a lazy currency list by position. The index picks the index-th key of the
 * observed map, and the row is shown as selected when that key equals `selectedCurrencyCode`.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import currency.SupportedCurrency

internal class SupportedCurrencyItemContent(
    private val currencyRatesState: State<Map<String, SupportedCurrency>>,
    private val selectedCurrencyCode: String,
    private val onCurrencySelected: (currencyCode: String, currency: SupportedCurrency) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // `elementAt` walks the keys in map iteration order, so it costs time linear in the index.
        // An index at or beyond the map size throws.
        val code = currencyRatesState.value.keys.elementAt(index)
        val currencyObj = currencyRatesState.value[code]
        currencyObj?.let {
            // For example, code "USD" with name "US Dollar" shows "USD - US Dollar".
            val displayText = "$code - ${currencyObj.name}"
            val isSelected = code == selectedCurrencyCode
            val onClick = remember(onCurrencySelected, code, currencyObj) {
                { onCurrencySelected(code, currencyObj) }
            }
            SelectableListItem(displayText, isSelected, onClick)
        }
    }

}
