package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

/**
 * Loads the attachments stored for the given feedback before they are synced.
 */
internal suspend fun AppticsDB.loadAttachmentsForFeedback(feedbackEntity: FeedbackEntity): List<AttachmentEntity> {
    // Attachments are looked up by the feedback's id, not by the entity itself.
    return attachmentDao().getAttachmentsForFeedback(feedbackEntity.id)
}
