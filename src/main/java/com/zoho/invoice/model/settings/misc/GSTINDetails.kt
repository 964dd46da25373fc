/*
 * Holds the registration details Gson reads from a GSTIN lookup answer, each field filled from the
 * JSON key in its @SerializedName. GSTINDetailsObj carries it under "data". Every field is a
 * nullable String, so dates such as registered_date and canceled_date stay as the server's
 * unparsed text.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GSTINDetails : Serializable {

    @SerializedName("status")
    var status: String? = null

    @SerializedName("trade_name")
    var tradeName: String? = null

    @SerializedName("canceled_date")
    var canceledDate: String? = null

    @SerializedName("gstin")
    var gstin: String? = null

    @SerializedName("business_name")
    var businessName: String? = null

    @SerializedName("registered_date")
    var registeredDate: String? = null

    /**
     * This is a separate key from gstin above. Gson fills each from its own JSON key, so one may
     * be set while the other stays null.
     */
    @SerializedName("gst_no")
    var gstNo: String? = null

    @SerializedName("taxpayer_type")
    var taxpayerType: String? = null

    @SerializedName("centre_jurisdiction")
    var centreJurisdiction: String? = null

    @SerializedName("state_jurisdiction")
    var stateJurisdiction: String? = null

    @SerializedName("constitution_of_business")
    var constitutionOfBusiness: String? = null

    @SerializedName("e_invoice_status")
    var eInvoiceStatus: String? = null

    @SerializedName("business_type_desc")
    var businessTypeDesc: String? = null
}
