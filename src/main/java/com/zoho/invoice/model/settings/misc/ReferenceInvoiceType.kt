/*
 * One reference invoice type Gson reads from JSON: the raw value and the server's formatted text
 * for display.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferenceInvoiceType : Serializable {

    @SerializedName("reference_invoice_type")
    var reference_invoice_type: String? = null

    @SerializedName("reference_invoice_type_formatted")
    var reference_invoice_type_formatted: String? = null
}
