package state

import com.google.gson.Gson
import com.zoho.finance.model.comments.CommentDetails
import model.AttachmentsInput

/**
 * State of the comments and history sheet of one entity. The constructor values are what the
 * sheet's saver keeps; the rest is set while the sheet is shown (the selected comment, the text
 * being typed) or handed in by the screen as callbacks.
 */
class CommentsAndHistoryState(
    val attachments: AttachmentsInput,
    var title: String?,
    val preferredId: String?,
    val logo: Int?,
    var viewState: Boolean,
    val module: String?,
) {
    var subTitle: String? = null
    var fallbackId: String? = null
    var entityType: String? = null
    var isTextFieldFocused: Boolean = false

    /** The comment picked from the list (to copy, edit or delete). */
    @JvmField
    var commentDetails: CommentDetails? = null

    @JvmField
    var commentText: String? = null

    @JvmField
    var metadata: String? = null

    @JvmField
    var isChecked: Boolean = false

    /** Sends an edit: comment id and the new text. */
    @JvmField
    var onSubmit: ((String, String) -> Unit)? = null

    /** Posts a comment: its html and whether it is emailed. */
    var onAddComment: ((String, Boolean) -> Unit)? = null
    var onTransactionTypeSelected: ((String, String) -> Unit)? = null
    var onDetailsClick: (CommentDetails, Any?) -> Unit = { _, _ -> }
    var onEditComment: (CommentDetails, String) -> Unit = { _, _ -> }
    var onDeleteComment: (CommentDetails, Int) -> Unit = { _, _ -> }
    var onCloseComment: () -> Unit = {}

    companion object {
        /** Shared Gson the saver writes and reads the attachments with. */
        val gson = Gson()
    }
}
