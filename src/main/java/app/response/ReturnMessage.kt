/*
 * Gson model of a numeric code and a message, both defaulting to null.
 */
package app.response

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class ReturnMessage(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
