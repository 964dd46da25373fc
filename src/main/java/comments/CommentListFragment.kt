package comments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CommentListLayoutBinding
import com.zoho.erp.retail.R
import adapters.AutoCompleteAdapter
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.details.comments.CommentActionListener
import com.zoho.invoice.modules.contact.details.AccountTransactionsParser
import com.zoho.invoice.modules.contact.details.CommentsAdapter
import com.zoho.invoice.ui.AutocompleteItemClickListener

/**
 * The comments of one record as a timeline list. A new comment shows at once under a temporary id
 * and is swapped for the server's copy (editComment) or dropped (onCommentAdded) when the host hears
 * back. The add bar lives in the hosting activity; typing "@" there offers users to mention.
 */
class CommentListFragment : Fragment() {

    /** What the host does for the list: server calls and opening a commented record. */
    interface CommentListener : CommentActionListener {
        fun sendComment(text: String, tempCommentID: String)

        fun deleteComment2(commentID: String)

        fun openEntity(entityID: String, type: String)

        fun openWhatsAppComments(entityType: String)
    }

    /** The host's retry row, shown in place of the list when the comments could not be loaded. */
    interface ErrorRetryListener {
        val retryView: View?
    }

    var errorRetryListener: ErrorRetryListener? = null

    var mActivity: BaseActivity? = null
    var preferences: SharedPreferences? = null
    var commentListener: CommentListener? = null

    /** Record types whose comments link to their record. */
    var allowedModules: List<String> = emptyList()

    var adapter: CommentsAdapter? = null
    private val comments = ArrayList<CommentDetails>()
    private var commentListBinding: CommentListLayoutBinding? = null

    var autoTitle: ZFAutocompleteTextview? = null
    var autocompleteInputLayout: TextInputLayout? = null
    var autocompleteAdapter: AutoCompleteAdapter? = null
    var hasAutocomplete = false

    /** Autocomplete entity of the users a comment can mention (the users autocomplete request). */
    var autocompleteEntity = 126
    var autocompleteUrl: String? = null
    var addCommentLayout: LinearLayout? = null
    var accentColor = 0

    /** Where the mention being typed starts (its "@"), -1 when none, and its text so far, "@" included. */
    var mentionStart = -1
    var mentionQuery = ""

    val itemClickListener: AdapterView.OnItemClickListener = AutocompleteItemClickListener(this, 1)

    val sendCommentClickListener = View.OnClickListener {
        addComment(autoTitle?.text?.toString().orEmpty())
    }

    /** Follows the word before the cursor: one starting with "@" is a mention being typed. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            val cursor = autoTitle?.selectionStart?.takeIf { it >= 0 } ?: text.length
            val wordStart = text.lastIndexOfAny(charArrayOf(' ', '\n'), (cursor - 1).coerceAtLeast(0)) + 1
            if (wordStart < cursor && text[wordStart] == '@') {
                mentionStart = wordStart
                mentionQuery = text.substring(wordStart, cursor)
                autoTitle?.showSuggestions = hasAutocomplete
            } else {
                mentionStart = -1
                mentionQuery = ""
                autoTitle?.showSuggestions = false
            }
        }
    }

    fun getBinding(): CommentListLayoutBinding? = commentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity as? BaseActivity
        preferences = mActivity?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (arguments?.getSerializable("comments") as? ArrayList<CommentDetails>)?.let {
            comments.clear()
            comments.addAll(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommentListLayoutBinding.inflate(inflater, container, false)
        commentListBinding = binding
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.reverseLayout = arguments?.getBoolean("should_reverse_comments", false) ?: false
        layoutManager.stackFromEnd = !(arguments?.getBoolean("should_stack_recycler_view_from_start", false) ?: false)
        binding.commentsListView.layoutManager = layoutManager
        adapter = CommentsAdapter(requireActivity(), comments, ArrayList(allowedModules), AccountTransactionsParser())
        binding.commentsListView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        commentListBinding = null
        adapter = null
    }

    fun setComments(list: ArrayList<CommentDetails>?) {
        comments.clear()
        list?.let { comments.addAll(it) }
        refreshCommentsView()
    }

    /**
     * Keeps the host's add bar and the users' autocomplete; the bar's own views are wired once the
     * list is shown (SwitchingRunnable).
     */
    fun setupAutoComplete(context: Context, addCommentLayout: LinearLayout?, url: String, color: Int) {
        this.addCommentLayout = addCommentLayout
        autocompleteUrl = url
        accentColor = color
        hasAutocomplete = true
        preferences = preferences ?: context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    }

    /** The typed comment: the add bar's text (its mention field once wired, else the host's comments field). */
    fun getCommentText(): String? =
        (autoTitle ?: activity?.findViewById<EditText>(R.id.comments))?.text?.toString()

    /** Shows [shown] at once under a temporary id and asks the host to send [sent]. */
    fun addComment(shown: String, sent: String? = shown) {
        val trimmed = shown.trim()
        val toSend = sent?.trim().orEmpty()
        if (trimmed.isEmpty() || toSend.isEmpty()) return
        val tempCommentID = "temp_" + System.currentTimeMillis()
        val comment = CommentDetails()
        comment.comment_id = tempCommentID
        comment.description = trimmed
        comments.add(comment)
        adapter?.notifyItemInserted(comments.size - 1)
        getBinding()?.commentsListView?.scrollToPosition(comments.size - 1)
        autoTitle?.setText("")
        commentListener?.sendComment(toSend, tempCommentID)
    }

    /** Puts the server's copy in place of the comment shown under tempCommentID. */
    fun editComment(comment: CommentDetails, tempCommentID: String) {
        val index = indexOfComment(tempCommentID)
        if (index >= 0) {
            comments[index] = comment
            adapter?.notifyItemChanged(index)
        } else {
            comments.add(comment)
            adapter?.notifyItemInserted(comments.size - 1)
        }
    }

    /** The comment the list was last scrolled to by [selectComment]. */
    private var scrolledTo: String? = null

    /** Removes the comment (delete) or scrolls it into view. */
    fun selectComment(commentID: String, delete: Boolean) {
        val index = indexOfComment(commentID)
        if (index < 0) return
        if (delete) {
            comments.removeAt(index)
            adapter?.notifyItemRemoved(index)
        } else {
            // Scrolled only when the comment is out of view and not the one last scrolled to: a scroll lays the list out
            // again, and the host selects the newest comment on each layout pass while its window looks shrunk by the
            // keyboard.
            val list = getBinding()?.commentsListView ?: return
            val shown = (list.layoutManager as? LinearLayoutManager)?.let { index in it.findFirstVisibleItemPosition()..it.findLastVisibleItemPosition() } ?: false
            if (!shown && commentID != scrolledTo) {
                list.scrollToPosition(index)
                scrolledTo = commentID
            }
        }
    }

    fun indexOfComment(commentID: String): Int = comments.indexOfFirst { it.comment_id == commentID }

    fun refreshCommentsView() {
        adapter?.notifyDataSetChanged()
    }
}
