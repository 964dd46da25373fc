package com.finance.attachments.ui

import android.net.Uri
import androidx.compose.runtime.Stable

@Stable
data class AttachmentItem(
    val fileType: String? = null,
    val fileUrl: String? = null,
    val filePath: String? = null,
    val documentId: String? = null,
    val documentName: String? = null,
    val uri: Uri? = null,
    val fileTypeResourceId: Int = 0,
    val isLoading: Boolean = false,
    val canShowInPortal: Boolean = false,
    val canShowInPortalLayout: Boolean = false
) {
    /**
     * Replaces the generated toString and prints all ten fields under the name AttachmentUIState.
     */
    override fun toString(): String =
        "AttachmentUIState(fileType=$fileType, fileUrl=$fileUrl, filePath=$filePath, " +
            "documentId=$documentId, documentName=$documentName, uri=$uri, " +
            "fileTypeResourceId=$fileTypeResourceId, isLoading=$isLoading, " +
            "canShowInPortal=$canShowInPortal, canShowInPortalLayout=$canShowInPortalLayout)"
}
