/*
 * Gson model pairing an action name with its locked message.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class LockedAction(
    @SerializedName("action_name")
    val actionName: String? = null,
    @SerializedName("locked_message")
    val lockedMessage: String? = null
)
