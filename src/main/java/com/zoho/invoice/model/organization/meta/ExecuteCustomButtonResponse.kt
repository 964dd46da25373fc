package com.zoho.invoice.model.organization.meta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to running a custom button: a message, and when the button's script
 * returns one, a response naming a page to open.
 */
class ExecuteCustomButtonResponse : Serializable {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("response")
    val response: ButtonResponse? = null

    /** Either a target URL opened in the browser, or an open_url object opened in a custom tab. */
    class ButtonResponse : Serializable {
        @SerializedName("target_url")
        val targetUrl: String? = null

        @SerializedName("open_url")
        val openUrl: OpenUrl? = null
    }

    class OpenUrl : Serializable {
        @SerializedName("url")
        val url: String? = null
    }
}
