package com.zoho.invoice.util

import android.content.Context

/** Where a module's attachments are saved on the device. */
object FolderUtils {

    /**
     * The folder (relative, as AttachmentUtils' save helpers take it) that downloads of [entity]'s
     * attachments go to: the entity's own sub-folder of the attachments folder.
     */
    @JvmStatic
    fun getFolderPathFor(context: Context, entity: String?): String =
        AttachmentUtil.getFolderName(entity, 0, null, false)
}
