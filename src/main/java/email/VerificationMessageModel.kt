/*
 * Message and verified flag for one verification check; each stays null when absent.
 */
package email

import com.google.gson.annotations.SerializedName

data class VerificationMessageModel(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("is_verified")
    val isVerified: Boolean? = null
)
