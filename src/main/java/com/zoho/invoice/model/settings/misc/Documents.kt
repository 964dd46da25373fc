package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Documents : Serializable {
    @SerializedName("file_type")
    var file_type: String? = null

    @SerializedName("doc_scan_status")
    var docScanStatus: String? = null

    @SerializedName("document_id")
    var document_id: String? = null

    @SerializedName("file_name")
    var file_name: String? = null

    @SerializedName("doc_scan_status_formatted")
    var docScanStatusFormatted: String? = null

    @SerializedName("uploaded_by")
    var uploadedBy: String? = null
}
