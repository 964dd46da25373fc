/*
 * Holds one comment or activity entry of a transaction as Gson maps it from JSON by its
 * SerializedName keys, and is Serializable so Java serialization can carry it. Every string stays
 * null and every boolean false when its key is absent from the response.
 */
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

    @SerializedName("description")
    var description: String? = null

    /**
     * Kept next to comments and description; this class does not choose which of them is shown.
     */
    @SerializedName("html_format_comment")
    var htmlFormatComment: String? = null

    @SerializedName("commented_by_id")
    var commented_by_id: String? = null

    @SerializedName("commented_by_zuid")
    var commented_by_zuid: String? = null

    @SerializedName("commented_by")
    var commented_by: String? = null

    /**
     * Kept as the server formats it; nothing here parses it into a date.
     */
    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("comment_type")
    var comment_type: String? = null

    @SerializedName("operation_type")
    var operation_type: String? = null

    /**
     * approval_status and previous_status stay as the server's text; nothing here checks them
     * against fixed values.
     */
    @SerializedName("approval_status")
    var approval_status: String? = null

    @SerializedName("previous_status")
    var previous_status: String? = null

    @SerializedName("show_retry_option")
    var showRetryOption: Boolean = false

    @SerializedName("loading_while_deleteing_comments")
    var loadingWhileDeleteingComments: Boolean = false

    /**
     * For an activity about another transaction: that transaction's kind, and [value], what opening
     * it is given.
     */
    @SerializedName("kind")
    var kind: String? = null

    @JvmField
    @SerializedName("value")
    var value: String? = null

    /** The contact the entry is about, whose initials the row's avatar shows. */
    @SerializedName("contact_name")
    var contactName: String? = null

    /** The entry's text when it has neither a description nor comments. */
    @SerializedName("message")
    var message: String? = null

    @SerializedName("is_secure_page")
    var isSecurePage: Boolean = false

    @SerializedName("is_flow_activity")
    var isFlowActivity: Boolean = false
}
