package com.zoho.invoice.util

import android.content.Context
import app.permission.PermissionChecker
import com.zoho.finance.util.AttachmentUtils

/**
 * Attachment helpers of the older screens (expense details, manual journals): their download
 * folders, download request codes, and edit permission, on top of AttachmentUtil.
 */
object AttachmentHelper {

    /**
     * The folder a file of [module] is saved to: the temporary folder for a preview or a
     * temporary copy, else the module's attachments folder (under [subFolder] when one is given).
     * [isDownload] marks a user download, which goes to the module folder like any saved file.
     */
    @JvmStatic
    fun getFolderName(module: String, subFolder: String, isPreview: Boolean, isDownload: Boolean, isTemporary: Boolean): String {
        val isTemporaryCopy = isPreview || isTemporary
        val folder = AttachmentUtil.getFolderName(module, 0, null, isTemporaryCopy)
        return if (isTemporaryCopy || subFolder.isEmpty()) folder else "$folder/$subFolder"
    }

    /** The request code of a download for [action]: a preview ("preview", "preview_document") or a download. */
    @JvmStatic
    fun getDownloadRequestCode(action: String?): Int =
        AttachmentUtil.getDownloadRequestCode(null, if (action == "preview_document") "preview" else action)

    /** How the attachments of an entity may be handled: whether the user may change them, and how many it takes. */
    data class EntityAttachmentSetting(val canEdit: Boolean, val limit: Int)

    /** The attachment setting of the entity with code [entityCode] (355: manual journals). */
    @JvmStatic
    fun getEntityAttachmentSetting(entityCode: Int, context: Context): EntityAttachmentSetting =
        EntityAttachmentSetting(hasEditPermission(entityCode, context), AttachmentUtils.getAttachmentLimit())

    /** Whether the user may change the attachments of the entity with code [entityCode]. */
    @JvmStatic
    fun hasEditPermission(entityCode: Int, context: Context): Boolean = when (entityCode) {
        5 -> PermissionChecker.canEdit(context, "expense_permission")
        355 -> PermissionChecker.canEdit(context, "journal_permission")
        else -> PermissionChecker.canEdit(context, APIUtil.getEntityNameByCode(entityCode))
    }
}
