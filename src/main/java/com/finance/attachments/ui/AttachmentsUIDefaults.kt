package com.finance.attachments.ui

/** Defaults the attachments rows share. */
object AttachmentsUIDefaults {

    /**
     * The content type of each row of [attachments] by index: none (every attachment is drawn by
     * the same item content), after reading the attachment at that index ([ItemAccessLambda] 0).
     */
    fun contentType(attachments: List<AttachmentUIState>): (Int) -> Any? = ItemAccessLambda(attachments, 0)
}
