package commentsmodel

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import network.BaseResponse

/** The server's answer to a comment call: the comment as it stored it. */
class CommentResponse : BaseResponse() {
    @SerializedName("comment")
    var comment: CommentDetails? = null
}
