package com.zoho.apptics.core.feedback

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

/**
 * Database step of the attachment sync: removes the feedback entry, then logs.
 */
internal suspend fun AppticsDB.syncFeedbackEntityAfterDelete(feedbackEntity: FeedbackEntity) {
    // The log line runs only after the delete returns; a throwing delete skips it.
    feedbackDao().delete(feedbackEntity)
    DebugLogger.log(DebugLogger.instance)
}
