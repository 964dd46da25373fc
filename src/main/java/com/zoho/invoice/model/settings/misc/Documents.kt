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

    @SerializedName("created_time")
    var createdTime: String? = null

    @SerializedName("file_size_formatted")
    var file_size_formatted: String? = null

    @SerializedName("scanned_amount")
    var scannedAmount: String? = null

    @SerializedName("scanned_amount_formatted")
    var scannedAmountFormatted: String? = null

    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("scanned_receipt_date_formatted")
    var scannedReceiptDateFormatted: String? = null

    @SerializedName("entity_number")
    var entityNumber: String? = null

    @SerializedName("preferred_entity")
    var preferredEntity: String? = null
}
