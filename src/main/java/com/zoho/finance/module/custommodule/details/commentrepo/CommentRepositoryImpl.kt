/*
 * Pages locally stored comments from the DAO and sends add, delete and retry-add requests for a
 * record to the record service. Each public request method wraps one private suspend call in a
 * cold, single-value Flow that runs on Dispatchers.IO, and toResult turns the service response
 * into a UiResult. A retry first reads the local row, resends its text, and rewrites the local
 * row's id once the server returns one.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import base.BaseRepository
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.util.ServiceResponse
import app.comments.db.CommentDetailsDao
import commentsmodel.CommentResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import network.records.RecordService
import result.UiResult

internal class CommentRepositoryImpl @Inject constructor(
    private val commentsAndHistoryDao: CommentDetailsDao,
    private val cmDetailService: RecordService
) : CommentRepository, BaseRepository() {

    override val dataSource = CommentsDataSource(commentsAndHistoryDao)

    override fun getCommentsPaged(): Flow<PagingData<CommentDetails>> {
        // Both the first load and each later load fetch 10 items, with no placeholders for rows
        // not yet loaded. The factory runs again for every new paging generation, so each
        // invalidation gets a fresh source from getAll; the unchecked cast assumes that source is
        // keyed by Int.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = {
                commentsAndHistoryDao.getAll() as PagingSource<Int, CommentDetails>
            }
        ).flow
    }


    fun toResult(apiResponse: ServiceResponse): UiResult<*> {
        // Success parses the response body; Failure keeps the service's code and message and
        // carries no data.
        return when (apiResponse) {
            is ServiceResponse.Success -> {
                // string() reads the whole body and closes it, so the body is read only once,
                // here; a null body yields an empty string.
                val responseBody = apiResponse.data as ResponseBody?
                val jsonString = responseBody?.string() ?: ""
                val repsonseHolder = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    ResponseHolder::class.java
                )

                // The same JSON is parsed twice: once as the envelope that supplies the message,
                // and once as a CommentResponse that becomes the result data.
                val actualData = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    CommentResponse::class.java
                )
                UiResult.Success(
                    actualData,
                    0,
                    2,
                    repsonseHolder.message,
                )
            }

            is ServiceResponse.Failure -> UiResult.Error(apiResponse.code, apiResponse.message)
        }
    }

    override fun addComment(
        organizationId: String,
        moduleApiName: String,
        recordId: String,
        commentText: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>? {
        // Nothing is sent until the flow is collected, and each collection sends the request
        // again. flowOn moves that work onto the IO dispatcher.
        return flow {
            emit(
                AddCommentFlow(
                    commentText,
                    organizationId,
                    isInternal,
                    moduleApiName,
                    recordId
                )
            )
        }.flowOn(Dispatchers.IO)
    }


    override fun deleteComment(
        commentId: String,
        moduleApiName: String,
        recordId: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>? {
        return flow {
            emit(
                DeleteCommentFlow(
                    isInternal, recordId, commentId, moduleApiName
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override fun retryAddComment(
        commentId: String,
        moduleApiName: String,
        recordId: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>? {
        return flow {
            emit(
                RetryAddCommentFlow(
                    commentId, isInternal, moduleApiName, recordId
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /** Posts [commentText] on the record; an internal comment is not shown to the contact. */
    private suspend fun AddCommentFlow(
        commentText: String,
        organizationId: String,
        isInternal: Boolean,
        moduleApiName: String,
        recordId: String
    ): UiResult<*> {
        // The visibility flag is the inverse of isInternal: an internal comment sends
        // show_comment_to_clients false.
        val json = JSONObject().put("description", commentText).put("show_comment_to_clients", !isInternal)
        val body = json.toString().toRequestBody("application/json".toMediaType())
        // The organization id goes to the service as the organization_id entry of the map.
        return toResult(apiCall { cmDetailService.addComment(moduleApiName, recordId, body, mapOf("organization_id" to organizationId)) })
    }

    /** Deletes the comment from the record on the server. */
    private suspend fun DeleteCommentFlow(
        isInternal: Boolean,
        recordId: String,
        commentId: String,
        moduleApiName: String
    ): UiResult<*> = toResult(apiCall { cmDetailService.deleteComment(moduleApiName, recordId, commentId) })

    /**
     * Sends again a comment kept only locally ([commentId], one the server never accepted); once
     * the server stores it, the local row takes the server's comment id.
     */
    private suspend fun RetryAddCommentFlow(
        commentId: String,
        isInternal: Boolean,
        moduleApiName: String,
        recordId: String
    ): UiResult<*> {
        // This blocking DAO read is reached only from the flow in retryAddComment, which runs on
        // Dispatchers.IO, so it does not block the main thread. An unknown id returns an error
        // with code -1 and makes no network call.
        val local = commentsAndHistoryDao.getByCommentId(commentId)
            ?: return UiResult.Error(-1, null)
        val text = local.description ?: local.comments ?: ""
        val json = JSONObject().put("description", text).put("show_comment_to_clients", !isInternal)
        val body = json.toString().toRequestBody("application/json".toMediaType())
        val result = toResult(apiCall { cmDetailService.addComment(moduleApiName, recordId, body, emptyMap()) })
        // The new id is taken only from a Success whose data is a CommentResponse with a non-null
        // comment id. Any other result leaves the local row's id as it was, so the retry can be
        // run again with the same id.
        val stored = ((result as? UiResult.Success<*>)?.data as? CommentResponse)?.comment?.comment_id
        if (stored != null) commentsAndHistoryDao.updateCommentId(commentId, stored)
        return result
    }
}
