/*
 * Holds the number and id of a referenced invoice, mapping the snake-case JSON keys onto
 * camel-case fields.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LateFeeReferenceInvoice : Serializable {

    @SerializedName("reference_invoice_number")
    var referenceInvoiceNumber: String? = null

    @SerializedName("reference_invoice_id")
    var referenceInvoiceId: String? = null
}
