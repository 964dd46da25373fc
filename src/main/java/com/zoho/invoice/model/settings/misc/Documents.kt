package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Documents : Serializable {
    @SerializedName("file_type")
    var file_type: String? = null

    @SerializedName("doc_scan_status")
    var docScanStatus: String? = null
}
