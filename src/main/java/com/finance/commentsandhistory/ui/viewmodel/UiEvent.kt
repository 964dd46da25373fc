/*
 * Defines one-off UI signals: a toast message to show, or no event.
 */
package com.finance.commentsandhistory.ui.viewmodel

sealed interface UiEvent {

    data class ShowToast(val message: String): UiEvent

    object Empty: UiEvent

}
