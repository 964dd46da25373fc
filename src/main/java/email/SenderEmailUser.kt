package email

import com.google.gson.annotations.SerializedName

/** An organization user who can be added as a sender address. */
data class SenderEmailUser(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
)
