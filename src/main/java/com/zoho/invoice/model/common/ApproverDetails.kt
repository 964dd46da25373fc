/*
 * Describes one approver as Gson reads it: who they are (user id, zuid, name, email), where they
 * stand (is_final_approver, is_next_approver, hasApproved) and their approval and user status,
 * each status also as display text.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApproverDetails : Serializable {

    /**
     * All three flags, including is_next_approver and hasApproved, default to false, so a response
     * missing them reads as not final, not next and not yet approved.
     */
    @SerializedName("is_final_approver")
    var is_final_approver: Boolean = false

    @SerializedName("approved_date_formatted")
    var approved_date_formatted: String? = null

    @SerializedName("is_next_approver")
    var is_next_approver: Boolean = false

    /** The approver's user id, compared with the signed-in user's "user_id". */
    @SerializedName("approver_user_id")
    var approver_user_id: String? = null

    @SerializedName("zuid")
    var zuid: String? = null

    @SerializedName("approver_name")
    var approver_name: String? = null

    @SerializedName("approval_status")
    var approval_status: String? = null

    @SerializedName("approval_status_formatted")
    var approval_status_formatted: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("has_approved")
    var hasApproved: Boolean = false

    @SerializedName("user_status")
    var user_status: String? = null

    @SerializedName("user_status_formatted")
    var user_status_formatted: String? = null
}
