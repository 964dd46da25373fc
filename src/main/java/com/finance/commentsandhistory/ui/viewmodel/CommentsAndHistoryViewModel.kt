package com.finance.commentsandhistory.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zoho.finance.model.comments.CommentDetails
import comments.CommentsSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.CommentsAndHistoryState

/**
 * Comments and history of one entity. [sources] holds a comments source per kind of entity; the
 * entity type of each call picks it (the only kind when the type is not one of them).
 */
class CommentsAndHistoryViewModel(
    private val entityId: String,
    private val sources: Map<String, CommentsSource>,
) : ViewModel() {

    /** Builds the view model for an entity id (assisted injection). */
    interface Factory {
        fun create(entityId: String): CommentsAndHistoryViewModel
    }

    private val events = Channel<UiEvent>(Channel.BUFFERED)

    /** One-off messages for the screen (a failed call's message). */
    val uiEvents: Flow<UiEvent> = events.receiveAsFlow()

    private fun source(entityType: String): CommentsSource? = sources[entityType] ?: sources.values.firstOrNull()

    /** The entity's comments, page by page, kept across configuration changes. */
    val comments: Flow<PagingData<CommentDetails>> =
        (sources.values.firstOrNull()?.getComments() ?: emptyFlow()).cachedIn(viewModelScope)

    /** Posts a comment; an emailed comment is shown to the contact, otherwise it stays internal. */
    fun addComment(text: String, module: String, entityType: String, isEmailed: Boolean) {
        if (text.isEmpty()) return
        run(entityType) { it.addComment(module, entityId, text, !isEmailed) }
    }

    /**
     * Deletes a comment of [transactionId]. One still offering a retry never reached the server,
     * so only the local copy goes.
     */
    fun deleteComment(commentId: String, transactionId: String, entityType: String, hasRetryOption: Boolean) {
        run(entityType) {
            if (hasRetryOption) it.deleteLocalComment(commentId) else it.deleteComment(entityType, transactionId, commentId)
        }
    }

    /**
     * Delete picked on a row of the list ([position]): the comment goes from its own entity (this
     * one when it names none; the sheet's module when no entity type is set), locally only when it
     * still offers a retry.
     */
    fun onDelete(comment: CommentDetails, position: Int, state: CommentsAndHistoryState) {
        deleteComment(comment.comment_id.orEmpty(), comment.entity_id ?: entityId, state.entityType ?: state.module.orEmpty(), comment.showRetryOption)
    }

    /**
     * Edit confirmed on a row of the list: the comment of its own entity (this one when it names
     * none) takes [text]; an empty text changes nothing.
     */
    fun onEdit(comment: CommentDetails, text: String, state: CommentsAndHistoryState) {
        if (text.isEmpty()) return
        val commentId = comment.comment_id ?: return
        val entityType = state.entityType ?: state.module.orEmpty()
        run(entityType) { it.editComment(entityType, comment.entity_id ?: entityId, commentId, text) }
    }

    /** The screen is gone: the local copy of the comments is dropped. */
    fun onClose() {
        viewModelScope.launch {
            sources.values.forEach { it.clearLocalComments() }
        }
    }

    private fun run(entityType: String, call: suspend (CommentsSource) -> Unit) {
        val source = source(entityType) ?: return
        viewModelScope.launch {
            try {
                call(source)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                events.send(UiEvent.ShowToast(e.message.orEmpty()))
            }
        }
    }
}
