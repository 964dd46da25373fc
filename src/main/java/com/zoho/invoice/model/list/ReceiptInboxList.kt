package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReceiptInboxList : Serializable {
    @SerializedName("file_type")
    var fileType: String? = null

    @SerializedName("document_id")
    var documentId: String? = null

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("source_formatted")
    var sourceFormatted: String? = null

    @SerializedName("uploaded_by")
    var uploadedBy: String? = null

    @SerializedName("created_time")
    var createdTime: String? = null

    @SerializedName("created_time_formatted")
    var createdTimeFormatted: String? = null

    @SerializedName("scan_status")
    var scanStatus: String? = null

    @SerializedName("scanned_amount_formatted")
    var scannedAmountFormatted: String? = null

    @SerializedName("scanned_receipt_date_formatted")
    var scannedReceiptDateFormatted: String? = null

    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("vendor_id")
    var vendorId: String? = null

    @SerializedName("title")
    var title: String? = null
}
