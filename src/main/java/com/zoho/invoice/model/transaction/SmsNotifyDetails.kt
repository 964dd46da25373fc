package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SmsNotifyDetails : Serializable {

    @SerializedName("contact_persons")
    var contact_persons: String? = null
}
