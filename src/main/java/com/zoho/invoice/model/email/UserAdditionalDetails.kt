package com.zoho.invoice.model.email

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Extra details of a user: address and remarks. */
class UserAdditionalDetails : Serializable {
    @SerializedName("address")
    var address: String? = null

    @SerializedName("remarks")
    var remarks: String? = null
}
