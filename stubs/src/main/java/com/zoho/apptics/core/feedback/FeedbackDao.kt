// Stand-in for the analytics SDK's feedback table: an in-memory list of queued feedback.
package com.zoho.apptics.core.feedback

class FeedbackDao {
    private val rows = mutableListOf<FeedbackEntity>()

    suspend fun delete(feedback: FeedbackEntity) {
        synchronized(rows) { rows.removeAll { it.id == feedback.id } }
    }
}
