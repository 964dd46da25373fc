/*
 * Holds one receipt document: its id, file name and type, source, uploader, creation time, scan
 * status, scanned amount and date, and vendor. Gson fills it from JSON through the @SerializedName
 * keys, or the cursor constructor fills it from a stored row whose column names match those keys.
 * Title is the one exception, since only JSON sets it.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReceiptInboxList : Serializable {

    constructor()

    /** A receipt row read back from the local table. A column the row does not have leaves its field unset. */
    constructor(cursor: Cursor) {
        // getColumnIndex gives -1 for a name the cursor lacks. takeIf drops that index, so
        // getString is never called with -1 and the field gets null instead.
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        // The = null property initializers below run before this body even though they are
        // declared after it, so they do not reset the values read here.
        documentId = text("document_id")
        fileName = text("file_name")
        fileType = text("file_type")
        source = text("source")
        sourceFormatted = text("source_formatted")
        uploadedBy = text("uploaded_by")
        createdTime = text("created_time")
        createdTimeFormatted = text("created_time_formatted")
        scanStatus = text("scan_status")
        scannedAmountFormatted = text("scanned_amount_formatted")
        scannedReceiptDateFormatted = text("scanned_receipt_date_formatted")
        vendorName = text("vendor_name")
        vendorId = text("vendor_id")
    }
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

    /**
     * The cursor constructor does not read this field, so rows built from a cursor keep title
     * null.
     */
    @SerializedName("title")
    var title: String? = null
}
