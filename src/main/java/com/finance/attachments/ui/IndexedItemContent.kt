/*
 * Renders one attachment thumbnail of a lazy list from its index and marks it selected when its
 * documentId equals that of the state's selected item.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class IndexedItemContent(
    private val items: List<AttachmentUIState>,
    private val viewModel: AttachmentsState
) {
    @Composable
    fun LazyItemScope.Content(idx: Int) {
        // idx must lie within the bounds of items, or this lookup throws.
        val item = items[idx]
        AttachmentComposables.attachmentThumbnailPreview(
            modifier = null,
            item = item,
            viewModel = viewModel,
            isSelected = viewModel.selectedItem.value?.documentId == item.documentId,
            onClick = remember(viewModel, idx) {
                ItemSelectLambda(viewModel, idx)
            }
        )
    }
}
