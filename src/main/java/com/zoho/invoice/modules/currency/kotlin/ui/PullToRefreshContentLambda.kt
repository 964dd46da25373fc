/*
 * Renders the body inside the pull-to-refresh box from two states. uiStateHolder picks what is
 * shown, and listState supplies the exchange rate rows. A loading state shows a full-size loader.
 * Content and empty states both show ManualCurrencyList, whose last argument is true only for
 * empty. Any other state value throws NoWhenBranchMatchedException.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zoho.invoice.compose.components.Loader
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import uistate.CurrencyUiState

// Pull-to-refresh content: a loader while loading, otherwise the currency list.
class PullToRefreshContentLambda(
    val uiStateHolder: State<*>,
    val padding: PaddingValues,
    val viewModel: CurrencyExchangeRateViewModel,
    val query: String,
    val label: String,
    val rowContent: Function3<*, *, *, *>,
    val onAction: Function2<*, *, *>,
    val listState: State<*>
) : (BoxScope, Composer, Int) -> Unit {

    /**
     * The state is read inside the body, so a change to uiStateHolder recomposes this content and
     * can switch between the loader and the list.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable BoxScope.() -> Unit = {
        when (val state = uiStateHolder.value) {
            is CurrencyUiState.CurrencyUiStateLoading -> Loader(Modifier.fillMaxSize())
            is CurrencyUiState.CurrencyUiStateContent, is CurrencyUiState.CurrencyUiStateEmpty -> {
                // Even when the state is empty, the list still reads listState, so listState must
                // hold a list in that state too.
                ManualCurrencyList(
                    padding,
                    listState.value as List<ExchangeRateData>,
                    viewModel,
                    query,
                    label,
                    rowContent as (String, String, String) -> Unit,
                    onAction as (String, String) -> Unit,
                    state is CurrencyUiState.CurrencyUiStateEmpty
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The scope and the caller's change flags are passed through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The compiled form of a composable lambda takes the composer and change flags last.
        (content as (BoxScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
