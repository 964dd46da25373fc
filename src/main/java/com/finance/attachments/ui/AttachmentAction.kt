package com.finance.attachments.ui

import com.zoho.finance.model.AttachmentDetails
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

    /** Opens the options sheet ([bottomSheetList]) of the attachment [id]. */
    data class ShowOptionsSheet(val id: Int, val bottomSheetList: List<String>) : AttachmentAction

    /** Asks for the camera: the strip moves to its camera-permission state. */
    data object LaunchCameraPermission : AttachmentAction

    /** action names the menu entry chosen for the attachment, e.g. "menu_preview_attachment". */
    data class AttachmentDetailsAction(val attachment: AttachmentDetails, val action: String) : AttachmentAction

    /** action is "print_pdf", "preview_pdf" or another PDF action; the file is read from filePath or fileUrl. */
    data class PdfAction(val action: String, val filePath: String, val fileUrl: String) : AttachmentAction
}
