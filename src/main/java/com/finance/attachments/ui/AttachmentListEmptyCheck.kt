/*
 * Calls the navigation-update callback when the attachment list is empty, checking again each time
 * the list's size changes.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
fun attachmentListEmptyCheck(
    updateAttachmentNavigationState: () -> Unit,
    attachmentList: State<SnapshotStateList<AttachmentUIState>>
) {
    // Keyed on size, so the check reruns after each add or remove, and also runs once at first
    // composition.
    LaunchedEffect(attachmentList.value.size) {
        if (attachmentList.value.isEmpty()) {
            updateAttachmentNavigationState()
        }
    }
}
