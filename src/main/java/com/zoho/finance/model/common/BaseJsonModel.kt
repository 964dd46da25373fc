package com.zoho.finance.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The fields every API response carries: the result code (0 for success) and the server's
 * message. Responses with more data extend it.
 */
open class BaseJsonModel : Serializable {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
