// Stand-in for the analytics SDK's on-device database: the rows its feedback and ANR queues keep,
// held in memory. Nothing is sent anywhere.
package com.zoho.apptics.core

import com.zoho.apptics.core.exceptions.AnrDao
import com.zoho.apptics.core.feedback.AttachmentDao
import com.zoho.apptics.core.feedback.FeedbackDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AppticsDB {
    private val feedbackDao = FeedbackDao()
    private val attachmentDao = AttachmentDao()
    private val anrDao = AnrDao()

    fun feedbackDao(): FeedbackDao = feedbackDao

    fun attachmentDao(): AttachmentDao = attachmentDao

    fun anrDao(): AnrDao = anrDao

    companion object {
        /** The one database of the process. */
        @JvmStatic
        val instance: AppticsDB by lazy { AppticsDB() }
    }
}

/** Runs [block] on the database, on [dispatcher]. */
suspend fun <T> withDatabase(dispatcher: CoroutineDispatcher, block: suspend AppticsDB.() -> T): T =
    withContext(dispatcher) { AppticsDB.instance.block() }
