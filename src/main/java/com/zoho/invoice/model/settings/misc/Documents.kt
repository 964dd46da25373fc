/*
 * A stored file as Gson reads it, or as the Cursor constructor rebuilds it from a local row: name,
 * type, size, uploader, creation time and scan results (status, amount, vendor, receipt date,
 * entity number, preferred entity). The secondary constructor copies columns through documentText,
 * so a query that returns only some columns leaves the rest null instead of failing. Local column
 * names differ from the JSON keys in places, which matters when adding a field to both.
 */
package com.zoho.invoice.model.settings.misc

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Documents() : Serializable {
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

    /** A row of the document lists (inbox, uploaded bills, files). */
    constructor(cursor: Cursor) : this() {
        document_id = cursor.documentText("document_id")
        // The local columns scan_status and scan_status_formatted fill fields that Gson binds to
        // doc_scan_status and doc_scan_status_formatted.
        docScanStatus = cursor.documentText("scan_status")
        docScanStatusFormatted = cursor.documentText("scan_status_formatted")
        file_name = cursor.documentText("file_name")
        file_type = cursor.documentText("file_type")
        uploadedBy = cursor.documentText("uploaded_by")
        scannedAmount = cursor.documentText("scanned_amount")
        scannedAmountFormatted = cursor.documentText("scanned_amount_formatted")
        vendorName = cursor.documentText("vendor_name")
        scannedReceiptDateFormatted = cursor.documentText("scanned_receipt_date_formatted")
        entityNumber = cursor.documentText("entity_number")
        file_size_formatted = cursor.documentText("file_size_formatted")
        // From the cursor createdTime takes the createdtime_formatted column, while from JSON it
        // holds the created_time key.
        createdTime = cursor.documentText("createdtime_formatted")
        preferredEntity = cursor.documentText("preferred_entity")
    }
}

/**
 * getColumnIndex gives -1 for an absent column, and takeIf turns that into null so getString is
 * never called with it.
 */
private fun Cursor.documentText(name: String): String? = getColumnIndex(name).takeIf { it >= 0 }?.let { getString(it) }
