package com.zoho.modules.invoice.viewmodel

/** What the multi-selection bar tells its view model once it has shown a bulk action's outcome. */
sealed interface ActionEvent {
    /** The outcome was shown: the action becomes [action] (empty: none) and its data is dropped. */
    data class ClearMessageEvent(val action: String) : ActionEvent
}
