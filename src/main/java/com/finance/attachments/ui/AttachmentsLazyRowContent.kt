/*
 * Fills a lazy row with an optional leading add tile and then one item per attachment. An instance
 * is itself the LazyListScope content function, so it can be passed wherever one is expected.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

class AttachmentsLazyRowContent(
    private val limitPolicy: AttachmentLimitPolicy,
    private val uiState: AttachmentsState,
    private val context: Context,
    private val attachments: State<SnapshotStateList<AttachmentUIState>>
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) = with(listScope) {

        // Both conditions must hold for the add tile to appear; otherwise the row starts with the
        // first attachment.
        if (limitPolicy.canAddAttachments() && !uiState.isAtLimit) {
            item {
                AttachmentAddItem(
                    viewModel = uiState,
                    context = context
                ).run { Content() }
            }
        }

        // The list is read once; the count and the item lambdas share that snapshot.
        val value = attachments.value
        // Indexes start at 0 in the captured list, so the add tile does not shift them.
        items(
            count = value.size,
            contentType = AttachmentsUIDefaults.contentType(value),
            itemContent = { index ->
                AttachmentItemContent(attachments = value, uiState = uiState, index = index)
            }
        )
    }
}
