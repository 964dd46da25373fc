package com.zoho.invoice.util

import android.content.Context
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AttachmentUtils

/**
 * Folder names and request codes for attachment downloads. The folder names are those the launcher
 * stores through AttachmentUtils.setStorageFolderNames; request codes are those the details and
 * create screens handle for a finished file download (324 a download, 482 a preview).
 */
object AttachmentUtil {

    private const val DOWNLOAD_REQUEST_CODE = 324
    private const val PREVIEW_REQUEST_CODE = 482

    private const val ATTACHMENTS_FOLDER = "Attachments"
    private const val TEMP_FOLDER = "Temporary Data"

    /**
     * The folder a downloaded file goes to: a preview goes to the temporary folder, anything else
     * to the attachments folder, under the entity's own sub-folder when an entity is given.
     * [folderType] names the caller's kind of file and [actionType] its action; neither changes
     * the folder.
     */
    @JvmStatic
    fun getFolderName(entity: String?, folderType: Int, actionType: String?, isPreview: Boolean): String {
        if (isPreview) return TEMP_FOLDER
        return if (entity.isNullOrEmpty()) ATTACHMENTS_FOLDER else "$ATTACHMENTS_FOLDER/$entity"
    }

    /** The request code of a download of [attachment]: the preview code for "preview", else the download code. */
    @JvmStatic
    fun getDownloadRequestCode(attachment: AttachmentDetails?, variant: String?): Int =
        if (variant == "preview") PREVIEW_REQUEST_CODE else DOWNLOAD_REQUEST_CODE

    /** Most attachments one record of [module] can carry. */
    @JvmStatic
    fun getMaxAttachmentsCount(context: Context, module: String?): Int = AttachmentUtils.getAttachmentLimit(module)
}
