package comments

import androidx.paging.PagingData
import com.zoho.finance.model.comments.CommentDetails
import kotlinx.coroutines.flow.Flow

/**
 * Where one kind of entity keeps its comments: the local copy shown page by page, and the server
 * calls that change them. Calls throw when the server refuses them.
 */
interface CommentsSource {
    /** The comments held locally, page by page. */
    fun getComments(): Flow<PagingData<CommentDetails>>

    suspend fun addComment(module: String, entityId: String, text: String, isInternal: Boolean)

    /** Replaces the text of a comment the server holds, and of its local copy. */
    suspend fun editComment(module: String, entityId: String, commentId: String, text: String)

    suspend fun deleteComment(module: String, entityId: String, commentId: String)

    /** Drops a comment kept only locally (one the server never accepted). */
    suspend fun deleteLocalComment(commentId: String)

    /** Empties the local copy. */
    suspend fun clearLocalComments()
}
