// Stand-in for the analytics SDK's feedback attachment table: an in-memory list.
package com.zoho.apptics.core.feedback

class AttachmentDao {
    private val rows = mutableListOf<AttachmentEntity>()

    suspend fun getAttachmentsForFeedback(feedbackId: Int): List<AttachmentEntity> =
        synchronized(rows) { rows.filter { it.feedbackRowId == feedbackId } }

    suspend fun delete(attachment: AttachmentEntity) {
        synchronized(rows) { rows.removeAll { it.rowId == attachment.rowId } }
    }

    /** Replaces the row with [attachment]'s key. */
    suspend fun update(attachment: AttachmentEntity) {
        synchronized(rows) {
            val index = rows.indexOfFirst { it.rowId == attachment.rowId }
            if (index >= 0) rows[index] = attachment
        }
    }
}
