/*
 * Records the chosen document id, then closes the sheet and opens the dialog, in that order.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

/**
 * Callback handler when a document is selected for attachment.
 */
class DocumentSelectionCallback(val selectedDocumentId: MutableState<String?>, val isSheetVisible: MutableState<Boolean>, val isDialogVisible: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(documentId: String) {
        selectedDocumentId.value = documentId
        isSheetVisible.value = false
        // Only the id is kept, and the sheet and dialog visibility swap on every call.
        isDialogVisible.value = true
    }
}
