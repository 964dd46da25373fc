/*
 * Turns the loading state off each time the repository's subscription status flow emits, while
 * collection runs.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun InAppSubscribeViewModel.moveToFreePlanCollector() {
    repository.subscriptionStatusFlow().collectLatest {
        uiState.update { currentState -> currentState.copy(isLoading = false) }
    }
}
