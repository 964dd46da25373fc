package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import app.ui.state.UiState

/** Body switcher: indeterminate spinner while loading, or while the
 *  state is loading with no registrations to show, [EmptyRegistrationList]
 *  when there are no registrations, or [RegistrationList] otherwise.
 *  During pull-to-refresh, [RegistrationList] stays on screen and the
 *  indicator is rendered by the [PullToRefreshBox] wrapper above. */
@Composable
internal fun BoxScope.PullToRefreshContent(
    isLoading: Boolean,
    uiState: UiState,
    registrations: List<TaxRegistration>,
    onViewDetails: (TaxRegistration) -> Unit,
    viewModel: TaxRegistrationListViewModel,
) {
    // A Loading state with registrations already shown does not count as initial loading. With 5
    // items the list stays during a reload. With 0 items the spinner shows.
    val initialLoading =
        isLoading || (uiState is UiState.Loading && registrations.isEmpty())
    when {
        initialLoading -> Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(R.color.zb_black_icon)
            )
        }
        // This is reached only when not loading, so an empty list here means no registrations and
        // not "not yet fetched".
        registrations.isEmpty() -> EmptyRegistrationList()
        else -> RegistrationList(
            registrations,
            onViewDetails,
            viewModel::editRegistration,
            viewModel::deleteRegistration,
        )
    }
}
