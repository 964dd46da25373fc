/*
 * Mirrors the repository's current-subscription flow into the view model: each emission sets the
 * loading flag in uiState, stores the subscription on success, and on error also publishes an
 * error PurchaseStatus with the message.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import app.constants.AppConstants
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import result.Result2

internal suspend fun InAppSubscribeViewModel.collectCurrentSubscription() {
    // collectLatest keeps this call suspended while the flow keeps emitting.
    repository.getCurrentSubscriptionDetails().collectLatest { result ->
        when(result) {
            is Result2.Success -> {
                uiState.update { it.copy(isLoading = false, currentSubscription = result.data) }
            }
            is Result2.Error -> {
                uiState.update { it.copy(isLoading = false) }
                purchaseStatus.value = InAppSubscribeViewModel.PurchaseStatus(AppConstants.errorKey, result.msg)
            }
            is Result2.Loading -> uiState.update { it.copy(isLoading = true) }
        }
    }
}
