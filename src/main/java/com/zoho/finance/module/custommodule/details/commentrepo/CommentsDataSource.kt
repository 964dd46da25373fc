package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.PagingSource
import app.comments.db.CommentDetailsDao
import com.zoho.finance.model.comments.CommentDetails

/**
 * Where the comment repository fetches a record's comments from: the stored comment_details rows,
 * as a paging source. Each call gives a fresh source, since one cannot be reused after invalidation.
 */
class CommentsDataSource(private val commentDao: CommentDetailsDao) {

    @Suppress("UNCHECKED_CAST")
    fun fetchComments(): PagingSource<Int, CommentDetails> =
        commentDao.getAll() as PagingSource<Int, CommentDetails>
}
