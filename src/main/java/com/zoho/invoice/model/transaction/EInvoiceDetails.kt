package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceDetails : Serializable {
    @SerializedName("e_report_portal_details")
    var eReportPortalDetails: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("is_cancellable")
    var is_cancellable: Boolean = false
}
