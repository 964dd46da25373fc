package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.PagingData
import com.zoho.finance.model.comments.CommentDetails
import kotlinx.coroutines.flow.Flow
import result.UiResult

/** Comments of a custom module record: the stored list page by page, and adding, deleting and resending one. */
interface CommentRepository {

    /** Where the comments are fetched from, page by page. */
    val dataSource: CommentsDataSource

    fun getCommentsPaged(): Flow<PagingData<CommentDetails>>

    fun addComment(
        organizationId: String,
        moduleApiName: String,
        recordId: String,
        commentText: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>?

    fun deleteComment(
        commentId: String,
        moduleApiName: String,
        recordId: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>?

    fun retryAddComment(
        commentId: String,
        moduleApiName: String,
        recordId: String,
        isInternal: Boolean
    ): Flow<UiResult<*>>?
}
