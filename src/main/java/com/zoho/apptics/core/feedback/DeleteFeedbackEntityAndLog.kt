package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

/**
 * Database step of the attachment sync: logs, then removes the feedback entry.
 */
internal suspend fun AppticsDB.deleteFeedbackEntityAndLog(feedbackEntity: FeedbackEntity) {
    // Logging runs before the delete, so it happens even if the delete throws.
    DebugLogger.log(DebugLogger.instance)
    feedbackDao().delete(feedbackEntity)
}
