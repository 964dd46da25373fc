/*
 * Gson model of a trigger's reply. It carries URLs to open, redirect to or target, a window type,
 * async and redirect flags, and a nested ReturnMessage.
 */
package app.response

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin creates a no-arg constructor. Gson then leaves absent
 * flags false instead of null.
 */
@Immutable
data class TriggerResponseBody(
    @SerializedName("open_url")
    val openUrl: String? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    @SerializedName("target_url")
    val targetUrl: String? = null,
    @SerializedName("window_type")
    val windowType: String? = null,
    @SerializedName("is_async")
    val isAsync: Boolean = false,
    @SerializedName("is_redirect")
    val isRedirect: Boolean = false,
    @SerializedName("return_message")
    val returnMessage: ReturnMessage? = null
)
