/*
 * Top-level response whose data key holds the dkim verification result.
 */
package email

import com.google.gson.annotations.SerializedName

data class VerifyDkimAuthenticationModel(
    @SerializedName("data")
    val data: VerificationMessageData? = null
)
