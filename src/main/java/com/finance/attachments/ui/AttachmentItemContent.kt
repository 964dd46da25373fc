package com.finance.attachments.ui

import androidx.compose.runtime.Composable

/**
 * One attachment of the attachments row ([AttachmentsLazyRowContent]): the attachment at [index]
 * of [attachments], drawn by [AttachmentView]. A tap selects it in [uiState] (checked again against
 * the current items, which may have changed since the row was built) and runs the state's onReset.
 */
@Composable
fun AttachmentItemContent(attachments: List<AttachmentUIState>, uiState: AttachmentsState, index: Int) {
    AttachmentView(
        attachments[index],
        onClick = {
            val items = uiState.items
            if (index in items.indices) {
                uiState.selectedIndex = index
                uiState.selectedItem.value = items.getOrNull(index)
            }
            uiState.onReset?.invoke()
        },
    )
}
