package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.MutableState

/**
 * Collapses the expanded element if the add button should be shown.
 *
 * This suspend function checks if the add button is allowed to be displayed. If it is,
 * it updates the `isExpanded` state to `false`.
 *
 * @param canShowAddButton A boolean indicating whether the add button should be shown.
 * @param isExpanded A mutable state to control the expanded state of a UI element.
 */
private suspend fun collapseIfAddButtonShown(canShowAddButton: Boolean, isExpanded: MutableState<Boolean>) {
    // Only collapses; when the add button is hidden, the expanded state is left as it was and
    // never forced open.
    if (canShowAddButton) {
        isExpanded.value = false
    }
}
