/*
 * Wraps the tax registration list body in a pull-to-refresh container. A pull calls the view
 * model's refresh, and the caller's isRefreshing flag drives the top indicator. The loading, empty
 * and populated cases are chosen inside PullToRefreshContent, which gets the same view model for
 * its edit and delete actions.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import app.ui.state.UiState

/** Pull-to-refresh wrapper around the list body. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TaxRegistrationListContent(
    innerPadding: PaddingValues,
    viewModel: TaxRegistrationListViewModel,
    isRefreshing: Boolean,
    isLoading: Boolean,
    uiState: UiState,
    registrations: List<TaxRegistration>,
    onViewDetails: (TaxRegistration) -> Unit,
) {
    // The box and the custom indicator share one remembered state, so both follow the same pull
    // progress.
    val pullToRefreshState = rememberPullToRefreshState()
    // isRefreshing is a caller parameter and is not set by onRefresh, so the indicator shows
    // refreshing only while the caller passes true.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.refresh() },
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        state = pullToRefreshState,
        indicator = {
            Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
            )
        }
    ) {
        // The body is laid out inside the padded box, so it stays within the space innerPadding
        // leaves.
        PullToRefreshContent(
            isLoading = isLoading,
            uiState = uiState,
            registrations = registrations,
            onViewDetails = onViewDetails,
            viewModel = viewModel,
        )
    }
}
