package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

/**
 * Loads the attachments still stored for the given feedback after the sync ran.
 */
internal suspend fun AppticsDB.loadAttachmentsPostSync(feedbackEntity: FeedbackEntity): List<AttachmentEntity> {
    // This is the same lookup by feedback id as before the sync; only the timing differs.
    return attachmentDao().getAttachmentsForFeedback(feedbackEntity.id)
}
