package com.zoho.modules.invoice.viewmodel

/** What the multi-selection screens tell their view model, and what it reports back. */
sealed interface MultiSelectEvent {
    /** The selected transactions are now [selectedIds]. */
    data class SelectionChanged(val selectedIds: ArrayList<String>) : MultiSelectEvent

    /**
     * A bulk [action] finished: [data] holds the downloaded file ("filePath", "fileUri") or the
     * failure ("errormessage").
     */
    data class ClearMessageEvent(val action: String, val data: HashMap<String, Any>) : MultiSelectEvent
}
