/*
 * Holds the e-invoice state of a transaction, parsed by Gson: raw and formatted status, whether it
 * can be cancelled, push expiry days, uuid, reference number and portal details.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceDetails : Serializable {
    @SerializedName("e_report_portal_details")
    var eReportPortalDetails: EInvoiceAndEReportingPortalDetails? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("is_cancellable")
    var is_cancellable: Boolean = false

    /**
     * Kept as text, so callers must parse it before doing any day arithmetic.
     */
    @SerializedName("push_expiry_days")
    var push_expiry_days: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("inv_ref_num")
    var invRefNum: String? = null
}
