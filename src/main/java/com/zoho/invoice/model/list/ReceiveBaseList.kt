package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReceiveBaseList : Serializable {
    @SerializedName("receive_id")
    var receive_id: String? = null
}
