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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

/**
 * Currency list screen body. It wraps the list in pull-to-refresh and uses the padding handed in
 * by the scaffold.
 */
private class CurrencyListContent(
	private val viewModel: CurrencyListViewModel,
	private val isRefreshing: State<Boolean>,
	private val isEmpty: Boolean,
	private val headerContent: @Composable () -> Unit,
	private val listContent: @Composable (CurrencyListUiState) -> Unit,
	private val showLoading: Boolean,
	private val context: Context,
	private val version: Version,
	private val uiState: State<CurrencyListUiState>,
	private val filterState: State<FilterState?>,
) : @Composable (PaddingValues) -> Unit {

	@Composable
	override fun invoke(innerPadding: PaddingValues) {
		// Remembered so the indicator's pull progress survives recomposition.
		val pullRefreshState = rememberPullToRefreshState()
		// Start and end padding depend on this, so right-to-left layouts swap them correctly.
		val layoutDirection = LocalLayoutDirection.current
		// A pull always refetches with isRefresh = true, and the indicator reads the same
		// isRefreshing state as the box. Bottom padding is left out of this modifier, but the full
		// innerPadding is still passed to the inner content.
		PullToRefreshBox(
			isRefreshing = isRefreshing.value,
			onRefresh = { viewModel.fetchFilteredContacts(FilterParams(isRefresh = true)) },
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
				CurrencyListContent(
					isEmpty = isEmpty,
					innerPadding = innerPadding,
					headerContent = headerContent,
					viewModel = viewModel,
					listContent = listContent,
					filterState = filterState,
					showLoading = showLoading,
					context = context,
					version = version,
					uiState = uiState,
				)
			},
		)
	}
}
