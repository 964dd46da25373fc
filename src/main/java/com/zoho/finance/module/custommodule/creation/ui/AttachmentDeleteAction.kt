/*
 * Runs the delete step of an attachment menu as a plain callback. It always hides the menu first.
 * Then it either finishes a confirmed delete through the view model's pending document, or removes
 * one attachment from the list. Whichever branch runs, the pending id and the confirm flag are
 * reset at the end, so each call starts again from the menu state.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import kotlinx.coroutines.flow.update

/**
 * Handles deletion of selected attachment.
 */
class AttachmentDeleteAction(val attachmentsModel: AttachmentsState?, val viewModel: CustomFieldCreationViewModel, val onResult: (CMAttachmentNavigationState.CustomModuleActionEvent) -> Unit, val isMenuVisible: MutableState<Boolean>, val isConfirmVisible: MutableState<Boolean>, val pendingDocumentId: MutableState<String?>, val attachments: AttachmentsState) : () -> Unit {
    override fun invoke() {
        isMenuVisible.value = false
        if (isConfirmVisible.value) {
            // On the confirmed path, the view model's own pendingDocumentId picks the entry to
            // drop, not the pendingDocumentId state passed in.
            attachmentsModel?.items?.clear()

            viewModel.pendingDocumentId?.let { docId ->
                viewModel.documentMapFlow.update { currentMap ->
                    currentMap - docId
                }

                // The id stays in fieldValues, mapped to a blank AttachmentValue, while
                // documentMapFlow loses it.
                viewModel.fieldValuesFlow.update { currentFieldValues ->
                    currentFieldValues.copy(fieldValues = currentFieldValues.fieldValues + (docId to FieldValue.AttachmentValue("")))
                }

                viewModel.pendingAttachmentState.value = null
                viewModel.pendingDocumentId = null
            }
            // onResult fires even when the view model had no pending document.
            onResult(CMAttachmentNavigationState.CustomModuleActionEvent)
        } else {
            var documentId = pendingDocumentId.value
            if (documentId != null) {
                // A zero-length id falls back to removing the item at selectedIndex.
                if (documentId.length != 0) {
                    val items = attachments.items
                    var index = items.indexOfFirst { item -> item.documentId == documentId }
                    if (index != -1) {
                        items.removeAt(index)
                        viewModel.attachmentDetailsFlow.update { details ->
                            details.filter { it.documentID != documentId }
                        }
                        if (!items.isEmpty()) {
                            var num = attachments.selectedIndex
                            // For example, with items a, b, c and selectedIndex 2, removing index
                            // 0 leaves b, c and selectedIndex 1, which is still c.
                            attachments.selectedIndex = if (index <= num) (num - 1).coerceAtLeast(0) else if (num >= items.size) items.size - 1 else attachments.selectedIndex
                        }
                    }
                } else {
                    var num2 = attachments.selectedIndex
                    val items2 = attachments.items
                    if (num2 >= 0 && num2 < items2.size) {
                        items2.removeAt(num2)
                        // The details list drops the same position only when that position exists
                        // in it too.
                        viewModel.attachmentDetailsFlow.update { details ->
                            if (num2 >= 0 && num2 < details.size) details.toMutableList().also { it.removeAt(num2) } else details
                        }
                        if (!items2.isEmpty()) {
                            // Removing the last of three items at index 2 leaves two items and
                            // selects index 1.
                            num2 = if (num2 > items2.size - 1) items2.size - 1 else num2
                            attachments.selectedIndex = num2
                        }
                    }
                }
            }
        }
        pendingDocumentId.value = null
        isConfirmVisible.value = false
    }
}
