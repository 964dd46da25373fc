package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FoldersList : Serializable {

    @SerializedName("folder_id")
    var folder_id: String? = null

    @SerializedName("folder_name")
    var folder_name: String? = null

    @SerializedName("folder_order")
    var folder_order: String? = null

    @SerializedName("document_count")
    var document_count: String? = null
}
