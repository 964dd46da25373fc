/*
 * Renders the currency list screen body as a composable that takes scaffold padding, wrapping
 * either a centred loader or the currency list in a pull-to-refresh container. A pull calls
 * loadCurrencies(true, false) on the view model. The spinner follows the isRefreshing state rather
 * than the gesture, so it stays visible for as long as that state holder reports true.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.CircularProgressIndicator
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import uistate.CurrencyUiState
import androidx.compose.ui.platform.LocalLayoutDirection
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

internal class CurrencyListContent(
	private val viewModel: CurrencyListViewModel,
	private val isRefreshing: State<Boolean>,
	private val isEmpty: Boolean,
	private val headerContent: (CurrencyData, Int) -> Unit,
	private val listContent: (CurrencyData, Int, Boolean) -> Unit,
	private val showLoading: Boolean,
	private val context: Context,
	private val version: Version,
	private val uiState: State<CurrencyUiState>,
	private val filterState: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {

	@Composable
	override fun invoke(innerPadding: PaddingValues) {
		val pullRefreshState = rememberPullToRefreshState()
		// Start and end padding depend on whether the layout runs left-to-right or right-to-left,
		// so the current direction is needed to resolve them.
		val layoutDirection = LocalLayoutDirection.current
		// The container applies only the start, top and end insets; the bottom inset is not
		// applied here, and the full innerPadding is handed on to CurrencyList instead.
		PullToRefreshBox(
			isRefreshing = isRefreshing.value,
			onRefresh = { viewModel.loadCurrencies(true, false) },
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = innerPadding.calculateStartPadding(layoutDirection),
					top = innerPadding.calculateTopPadding(),
					end = innerPadding.calculateEndPadding(layoutDirection),
				),
			state = pullRefreshState,
			indicator = { CurrencyListRefreshIndicator(pullRefreshState, isRefreshing) },
			content = {
				// The loader shows while the first load runs; the list is grouped into sections, and
				// its rows take the feeds setting (filterState) for their rate strip.
				if (showLoading) {
					CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
				} else {
					// filterState.value is read during composition, so a change to that state
					// recomposes this content and the list gets the new value.
					CurrencyList(innerPadding, headerContent, viewModel, listContent, true, filterState.value)
				}
			},
		)
	}
}
