/*
 * One recipient's status text, mobile number and first and last name, each a nullable string that
 * stays null when its key is missing.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WBCommentsDetail : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("first_name")
    var firstName: String? = null
}
