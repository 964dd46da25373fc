package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

/**
 * Database step of the attachment sync: stores the changed state of a single attachment.
 */
internal suspend fun AppticsDB.replaceAttachmentEntity(attachment: AttachmentEntity) {
    // This writes back one changed attachment; the feedback entry is untouched.
    attachmentDao().update(attachment)
}
