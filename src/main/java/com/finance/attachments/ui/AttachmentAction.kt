package com.finance.attachments.ui

import java.util.HashMap

/**
 * Sealed, so a when over these actions must cover every case unless it has an else branch.
 */
sealed interface AttachmentAction {
    data object MenuOptions : AttachmentAction
    data class CheckStoragePermissionAndDownloadPreviewAttachment(val isPreview: Boolean? = null) :
        AttachmentAction

    data object CheckPermissionAndOpenCamera: AttachmentAction
    data object ShowAttachClickOption : AttachmentAction
    /**
     * hashMap defaults to null, so this action can be sent without extra data.
     */
    data class StoragePermission(
        val hashMap: HashMap<String, Any>? = null
    ) : AttachmentAction

}
