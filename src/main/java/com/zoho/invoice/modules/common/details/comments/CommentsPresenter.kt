package com.zoho.invoice.modules.common.details.comments

import android.content.Intent
import app.constants.AppConstants
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import org.json.JSONObject

/**
 * Holds the comments of one record (entityId, under the API path prefixString) and handles the
 * add (443) and delete (444) answers. A comment is shown at once under a temporary id; the answer
 * replaces it with the server's comment, or, on failure, removes it again.
 */
class CommentsPresenter : BasePresenter<CommentActionListener>(), ApiResponseListener {

    var comments: ArrayList<CommentDetails>? = null
    var entityId: String? = null
    var prefixString: String? = null
    var source: String? = null
    var canAddComment = true
    var canDisplayInPortal = false
    var canShowDeleteOption = true

    /** Set when a record opened from a comment reported a change, so the owner reloads. */
    var isChangesMade = false

    fun onActivityResult(data: Intent?) {
        if (data?.getBooleanExtra("is_changes_made", false) == true) {
            isChangesMade = true
        }
    }

    /** Brings the newest comment into view by selecting it. */
    fun scrollToBottom() {
        comments?.lastOrNull()?.comment_id?.let { mView?.onCommentSelected(it) }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        val commentId = holder.dataHash?.get(AppConstants.commentIdKey) as? String ?: ""
        when (requestCode) {
            443 -> {
                val json = JSONObject(holder.jsonString ?: "{}").optJSONObject("comment")
                val comment = json?.let { mAPIRequestController.getResultObjfromJson(it.toString(), CommentDetails::class.java) }
                if (comment != null) {
                    if (comments == null) comments = ArrayList()
                    comments?.add(comment)
                }
                mView?.editComment(comment, commentId)
            }

            444 -> {
                comments?.removeAll { it.comment_id == commentId }
                mView?.deleteComment(commentId)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        // A failed add drops the comment shown under its temporary id.
        if (requestCode == 443) {
            (holder?.dataHash?.get(AppConstants.commentIdKey) as? String)?.let { mView?.onCommentAdded(it) }
        }
        mView?.showCommentError(holder?.errorCode, holder?.message)
    }
}
