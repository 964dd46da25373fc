package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

/**
 * Database step of the attachment sync: removes a single attachment.
 */
internal suspend fun AppticsDB.deleteAttachmentEntity(attachment: AttachmentEntity) {
    // Only this attachment is removed; its feedback entry stays in place.
    attachmentDao().delete(attachment)
}
