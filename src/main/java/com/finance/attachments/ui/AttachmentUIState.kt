package com.finance.attachments.ui

import android.net.Uri
import androidx.compose.runtime.Stable

@Stable
data class AttachmentUIState(
    val fileType: String? = null,
    val fileUrl: String? = null,
    val filePath: String? = null,
    val documentId: String? = null,
    val documentName: String? = null,
    val uri: Uri? = null,
    val fileTypeResourceId: Int = 0,
    val isLoading: Boolean = false,
    val canShowInPortal: Boolean = false,
    val canShowInPortalLayout: Boolean = false,
    /** The file's MIME type. */
    val contentType: String? = null,
    /** Shown on a details screen rather than a form. */
    val isDetails: Boolean = false
) {
    /**
     * Replaces the generated toString and prints every field under the name AttachmentUIState.
     */
    override fun toString(): String =
        "AttachmentUIState(fileType=$fileType, fileUrl=$fileUrl, filePath=$filePath, " +
            "documentId=$documentId, documentName=$documentName, uri=$uri, " +
            "fileTypeResourceId=$fileTypeResourceId, isLoading=$isLoading, " +
            "canShowInPortal=$canShowInPortal, canShowInPortalLayout=$canShowInPortalLayout, " +
            "contentType=$contentType, isDetails=$isDetails)"
}
