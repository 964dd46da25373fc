package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * A screen above the list sets "should_refresh" on this entry after saving a currency: the
 * currencies are loaded again and the flag is cleared, so the next save triggers again.
 */
internal fun refreshCurrencyList(
    viewModel: CurrencyListViewModel,
    navController: NavHostController,
    shouldRefresh: State<Boolean>,
) {
    if (shouldRefresh.value) {
        viewModel.loadCurrencies(false, true)
        navController.currentBackStackEntry?.savedStateHandle?.set("should_refresh", false)
    }
}

/** Shows each message the list's requests leave (a failed delete, load or feeds switch) once. */
internal suspend fun observeCurrencyEvents(viewModel: CurrencyListViewModel, context: Context) {
    viewModel.uiEvent.filterNotNull().collect { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        viewModel.consumeUiEvent()
    }
}

/** The list's add button, the first commit's ButtonContentLambda kind 0: "New currency", opening the new currency form. */
@Composable
internal fun AddNewCurrencyButton(onClick: () -> Unit) {
    ButtonContentLambda(onClick, 0).invoke(currentComposer, 0)
}

/**
 * One row of a currency list section: the currency's card, with the section's callbacks; with
 * [isSelectable] (the feeds are on) only manual-rate currencies show their rate strip.
 */
private fun currencyRow(
    currency: CurrencyData,
    headerContent: (CurrencyData, Int) -> Unit,
    itemContent: (CurrencyData, Int, Boolean) -> Unit,
    viewModel: CurrencyListViewModel,
    isSelectable: Boolean,
    composer: Composer,
) {
    val row: @Composable () -> Unit = {
        CurrencyItem(currency, headerContent, itemContent, viewModel, false, isSelectable)
    }
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit)(composer, 0)
}

/** A row of the base currency section. */
class TopCurrencyItemContent(
    val topCurrencies: List<CurrencyData>,
    val headerContent: (CurrencyData, Int) -> Unit,
    val itemContent: (CurrencyData, Int, Boolean) -> Unit,
    val viewModel: CurrencyListViewModel,
    val isSelectable: Boolean,
) : (LazyItemScope, CurrencyData, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, currency: CurrencyData, composer: Composer, changed: Int) =
        currencyRow(currency, headerContent, itemContent, viewModel, isSelectable, composer)
}

/** A row of the section of currencies with manual exchange rates. */
class RegularCurrencyItemContent(
    val regularCurrencies: List<CurrencyData>,
    val headerContent: (CurrencyData, Int) -> Unit,
    val itemContent: (CurrencyData, Int, Boolean) -> Unit,
    val viewModel: CurrencyListViewModel,
    val isSelectable: Boolean,
) : (LazyItemScope, CurrencyData, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, currency: CurrencyData, composer: Composer, changed: Int) =
        currencyRow(currency, headerContent, itemContent, viewModel, isSelectable, composer)
}

/** A row of the section of currencies whose rates the feeds update. */
class RecentCurrencyItemContent(
    val recentCurrencies: List<CurrencyData>,
    val headerContent: (CurrencyData, Int) -> Unit,
    val itemContent: (CurrencyData, Int, Boolean) -> Unit,
    val viewModel: CurrencyListViewModel,
    val isSelectable: Boolean,
) : (LazyItemScope, CurrencyData, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, currency: CurrencyData, composer: Composer, changed: Int) =
        currencyRow(currency, headerContent, itemContent, viewModel, isSelectable, composer)
}

/** A row of the flat list of search results. */
class SearchResultItemContent(
    val searchResults: List<CurrencyData>,
    val headerContent: (CurrencyData, Int) -> Unit,
    val itemContent: (CurrencyData, Int, Boolean) -> Unit,
    val viewModel: CurrencyListViewModel,
    val isSelectable: Boolean,
) : (LazyItemScope, CurrencyData, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, currency: CurrencyData, composer: Composer, changed: Int) =
        currencyRow(currency, headerContent, itemContent, viewModel, isSelectable, composer)
}
