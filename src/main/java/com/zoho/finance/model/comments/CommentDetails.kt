package com.zoho.finance.model.comments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommentDetails : Serializable {
    @SerializedName("transaction_type")
    var transaction_type: String? = null

    @SerializedName("entity_id")
    var entity_id: String? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("comment_id")
    var comment_id: String? = null
}
