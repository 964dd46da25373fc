package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReceiptInboxList : Serializable {
    @SerializedName("file_type")
    var fileType: String? = null
}
