/*
 * Fills a LazyListScope with the rows of a currency list, packaged as a function object. In
 * grouped mode it emits up to three sections: top currencies, then regular ones after a subtitle
 * item, then recent ones after an icon item. Each section is skipped when its list is empty. In
 * ungrouped mode it emits only the current search results. Each section is drawn by its own
 * item-content class, which receives the section's full list, the header and item callbacks, the
 * view model and isSelectable.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

class CurrencyListLazyContent(
    val isGrouped: Boolean,
    val topCurrencies: List<CurrencyData>,
    val regularCurrencies: List<CurrencyData>,
    val recentCurrencies: List<CurrencyData>,
    val headerContent: (CurrencyData, Int) -> Unit,
    val itemContent: (CurrencyData, Int, Boolean) -> Unit,
    val viewModel: CurrencyListViewModel,
    val isSelectable: Boolean,
    val searchResults: State<List<CurrencyData>>
) : (LazyListScope) -> Unit {

    /**
     * The suppression covers the casts of each item-content object to a composable LazyItemScope
     * lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (isGrouped) {
                // Top and recent rows are keyed by currencyId, while regular rows are keyed by
                // currencyCode; a null key becomes "". Lazy list keys must be unique across all
                // sections. Two null ids, or one currency appearing in both top and recent, would
                // therefore give duplicate keys.
                if (topCurrencies.isNotEmpty()) {
                    items(
                        items = topCurrencies,
                        key = { it.currencyId ?: "" },
                        itemContent = TopCurrencyItemContent(
                            topCurrencies = topCurrencies,
                            headerContent = headerContent,
                            itemContent = itemContent,
                            viewModel = viewModel,
                            isSelectable = isSelectable
                        ) as @Composable LazyItemScope.(CurrencyData) -> Unit
                    )
                }

                if (regularCurrencies.isNotEmpty()) {
                    // The subtitle item is emitted only together with a non-empty regular section,
                    // so it never appears on its own.
                    item(content = CurrencyExchangeComposables.lambdaSubtitle as @Composable LazyItemScope.() -> Unit)

                    items(
                        items = regularCurrencies,
                        key = { it.currencyCode ?: "" },
                        itemContent = RegularCurrencyItemContent(
                            regularCurrencies = regularCurrencies,
                            headerContent = headerContent,
                            itemContent = itemContent,
                            viewModel = viewModel,
                            isSelectable = isSelectable
                        ) as @Composable LazyItemScope.(CurrencyData) -> Unit
                    )
                }

                if (recentCurrencies.isNotEmpty()) {
                    // The icon item likewise heads the recent section and appears only when that
                    // section has rows.
                    item(content = CurrencyExchangeComposables.lambdaIcon as @Composable LazyItemScope.() -> Unit)

                    items(
                        items = recentCurrencies,
                        key = { it.currencyId ?: "" },
                        itemContent = RecentCurrencyItemContent(
                            recentCurrencies = recentCurrencies,
                            headerContent = headerContent,
                            itemContent = itemContent,
                            viewModel = viewModel,
                            isSelectable = isSelectable
                        ) as @Composable LazyItemScope.(CurrencyData) -> Unit
                    )
                }
            } else {
                // searchResults.value is read while the scope is built. A change to that State is
                // picked up when the lazy list's content is run again.
                items(
                    items = searchResults.value,
                    key = { it.currencyId ?: "" },
                    itemContent = SearchResultItemContent(
                        searchResults = searchResults.value,
                        headerContent = headerContent,
                        itemContent = itemContent,
                        viewModel = viewModel,
                        isSelectable = isSelectable
                    ) as @Composable LazyItemScope.(CurrencyData) -> Unit
                )
            }
        }
    }
}
