/*
 * Holds the dkim verification result inside the response's data object.
 */
package email

import com.google.gson.annotations.SerializedName

data class VerificationMessageData(
    @SerializedName("dkim")
    val dkim: VerificationMessageModel? = null
)
