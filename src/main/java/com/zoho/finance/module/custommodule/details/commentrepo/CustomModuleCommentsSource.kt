package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.comments.db.CommentDetailsDao
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import comments.CommentsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import network.records.RecordService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Comments of custom module records: shown from the custom module database's comment_details
 * table, changed through the records API.
 */
class CustomModuleCommentsSource(
    private val recordService: RecordService,
    private val commentDao: CommentDetailsDao,
) : CommentsSource {

    /** Same paging as the module's comment repository: 10 rows first and per page, no placeholders. */
    @Suppress("UNCHECKED_CAST")
    override fun getComments(): Flow<PagingData<CommentDetails>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = { commentDao.getAll() as PagingSource<Int, CommentDetails> },
        ).flow

    override suspend fun addComment(module: String, entityId: String, text: String, isInternal: Boolean) {
        val json = JSONObject().put("description", text).put("show_comment_to_clients", !isInternal)
        val body = json.toString().toRequestBody("application/json".toMediaType())
        val response = recordService.addComment(module, entityId, body, emptyMap()).string()
        // The server answers with the comment it stored; keep it so the list shows it.
        val stored = JSONObject(response).optJSONObject("comment") ?: return
        val comment = BaseAppDelegate.gson.fromJson(stored.toString(), CommentDetails::class.java)
        if (comment.comment_id != null) commentDao.insert(comment)
    }

    override suspend fun editComment(module: String, entityId: String, commentId: String, text: String) {
        val json = JSONObject().put("description", text)
        val body = json.toString().toRequestBody("application/json".toMediaType())
        val response = recordService.editComment(module, entityId, commentId, body).string()
        // The server answers with the comment as it now stands; the local row takes its place.
        val stored = JSONObject(response).optJSONObject("comment") ?: return
        val comment = BaseAppDelegate.gson.fromJson(stored.toString(), CommentDetails::class.java)
        if (comment.comment_id != null) commentDao.update(comment)
    }

    override suspend fun deleteComment(module: String, entityId: String, commentId: String) {
        recordService.deleteComment(module, entityId, commentId)
        deleteLocalComment(commentId)
    }

    override suspend fun deleteLocalComment(commentId: String) {
        withContext(Dispatchers.IO) { commentDao.deleteByCommentId(commentId) }
    }

    override suspend fun clearLocalComments() {
        commentDao.deleteAll()
    }
}
