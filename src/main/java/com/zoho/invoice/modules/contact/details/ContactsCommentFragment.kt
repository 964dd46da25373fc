/*
 * Shows a contact's comments in a child CommentListFragment, with an add bar below, and sends new
 * and deleted comments as POST (443) and DELETE (444) requests through a CommentsPresenter's API
 * controller. onViewCreated must build and attach that presenter before the list or the empty view
 * reads its comments. The comments come from the "comments" argument or, failing that, from the
 * stored "comments_and_history" array. Each change to the list's size ends in updateEmptyView, and
 * onDestroyView undoes the layout listener and the presenter attachment before dropping the views.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.constants.AppConstants
import app.databinding.CommentLayout
import app.listeners.ClickHandler2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.comments.CommentActionListener
import com.zoho.invoice.modules.common.details.comments.CommentsPresenter
import comments.CommentListFragment
import database.DatabaseAccessor
import org.json.JSONObject
import ui.menu.ContactDetailsViewModel

/**
 * A contact's comments tab: the comment list, with the add bar under it. Comments are added and
 * deleted through the same presenter and requests as the other comment screens (source "contacts").
 */
class ContactsCommentFragment : ContactsCommentHiltBase(), CommentActionListener, CommentListFragment.CommentListener {

    private lateinit var mPresenter: CommentsPresenter

    @JvmField
    var binding: CommentLayout? = null

    @JvmField
    var addCommentLayout: View? = null

    var commentListFragment: CommentListFragment? = null

    var commentsInput: EditText? = null

    private var keyboardListener: ContactsCommentKeyboardListener? = null

    /**
     * Events sent here reach only observers of this same model; openWhatsAppComments is the only
     * sender.
     */
    private val viewModel: ContactDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val commentLayout = CommentLayout.inflate(inflater, container, false)
        binding = commentLayout
        addCommentLayout = commentLayout.addCommentLayout
        commentsInput = commentLayout.comments
        return commentLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = CommentsPresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        // The presenter is set as the controller's network callback, so request responses reach it
        // rather than this fragment.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        // A missing argument, or one that is not an ArrayList, leaves comments null and falls
        // through to the database read below.
        presenter.comments = arguments?.getSerializable("comments") as? ArrayList<CommentDetails>
        presenter.entityId = arguments?.getString("entity_id")
        presenter.prefixString = "contacts"
        presenter.source = "contacts"
        mPresenter = presenter
        presenter.attachView(this)

        // Without comments passed in, the ones stored with the contact's details are shown.
        if (presenter.comments == null) {
            presenter.comments = presenter.mDataBaseAccessor.getObjectArrayFromDB("comments_and_history") as? ArrayList<CommentDetails>
        }

        // The tag lookup finds a list already restored by the child fragment manager, so it is not
        // added a second time; the restored one only gets its listener and comments set again.
        val existing = childFragmentManager.findFragmentByTag("comments_fragment") as? CommentListFragment
        if (existing == null) {
            val b = Bundle()
            b.putSerializable("comments", presenter.comments)
            b.putBoolean("disableSwipe", true)
            // The list shows the comments in reverse order, without swipe and without its own
            // add-comment option, because this fragment's bar handles adding.
            b.putBoolean("should_reverse_comments", true)
            b.putBoolean("con_show_add_comment_option", false)
            commentListFragment = CommentListFragment().also { it.arguments = b }
            commentListFragment?.commentListener = this
            childFragmentManager.beginTransaction()
                .add(R.id.content_view, commentListFragment!!, "comments_fragment").commit()
        } else {
            commentListFragment = existing
            existing.commentListener = this
            existing.setComments(presenter.comments)
        }
        updateEmptyView()

        binding?.sendCommentButton?.setOnClickListener(ClickHandler2(4, this))
        keyboardListener = ContactsCommentKeyboardListener(this)
        // The listener is kept in a field so onDestroyView can remove exactly this instance from
        // the view tree observer.
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onDestroyView() {
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        keyboardListener = null
        // The guard means detachView is only called on a presenter that was assigned; calling it
        // on an unset lateinit would throw.
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        super.onDestroyView()
        binding = null
        addCommentLayout = null
        commentsInput = null
    }

    /** Empties the add bar and closes the keyboard once a comment has been handed to the list. */
    fun clearInput() {
        commentsInput?.clearFocus()
        hideKeyboardIfShown()
    }

    /** Shows "no comments" in place of the list while the contact has none. */
    private fun updateEmptyView() {
        // Both null and an empty list count as no comments, so either shows the empty view and
        // hides contentView.
        val hasComments = !mPresenter.comments.isNullOrEmpty()
        binding?.emptyView?.setText(R.string.no_comments)
        binding?.emptyView?.visibility = if (hasComments) View.GONE else View.VISIBLE
        binding?.contentView?.visibility = if (hasComments) View.VISIBLE else View.GONE
    }

    override fun sendComment(text: String, tempCommentID: String) {
        val jsonObject = JSONObject()
        jsonObject.put("description", text)
        val params = HashMap<String, Any?>()
        // The temporary comment id is sent along with the request parameters, next to the JSON
        // body whose "description" holds the typed text.
        params[AppConstants.commentIdKey] = tempCommentID
        params["json"] = jsonObject.toString()
        params["source"] = mPresenter.source
        // A null entityId or prefixString is sent as an empty string, not as null.
        ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 443, mPresenter.entityId ?: "",
            "&formatneeded=true", null, null, null, params, mPresenter.prefixString ?: "")
    }

    override fun deleteComment2(commentID: String) {
        val params = HashMap<String, Any?>()
        params[AppConstants.commentIdKey] = commentID
        params["source"] = mPresenter.source
        ApiRequestHelper.sendDeleteRequest(mPresenter.mAPIRequestController, 444, mPresenter.entityId ?: "",
            null, urlPath = commentID, dataHash = params, module = mPresenter.prefixString ?: "")
    }

    override fun openEntity(entityID: String, type: String) {
        val intent = Intent(mActivity, DetailsActivity::class.java)
        intent.putExtra("entity_id", entityID)
        intent.putExtra("entity", type)
        startActivity(intent)
    }

    override fun openWhatsAppComments(entityType: String) {
        viewModel.sendEvent("open_whatsapp_business_comments", entityType)
    }

    override fun editComment(commentDetails: CommentDetails?, comment: String) {
        if (commentDetails != null) {
            commentListFragment?.editComment(commentDetails, comment)
        }
    }

    override fun deleteComment(commentId: String) {
        // This calls the same selectComment as onCommentSelected, but with true. It then rechecks
        // the empty view, because the list's size may have changed.
        commentListFragment?.selectComment(commentId, true)
        updateEmptyView()
    }

    override fun showCommentError(code: Int?, message: String?) {
        // A null error code is passed on as 0.
        mActivity.handleNetworkError(code ?: 0, message)
    }

    override fun onCommentSelected(comment: String) {
        commentListFragment?.selectComment(comment, false)
    }

    override fun onCommentAdded(newComment: String) {
        commentListFragment?.let { fragment ->
            fragment.adapter?.let { adapter ->
                val index = fragment.indexOfComment(newComment)
                if (index >= 0) {
                    // The entry is removed from the adapter's own list before notifyItemRemoved,
                    // so the adapter's count already matches when the removal is announced.
                    adapter.comments?.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
            fragment.refreshCommentsView()
        }
        updateEmptyView()
    }
}
