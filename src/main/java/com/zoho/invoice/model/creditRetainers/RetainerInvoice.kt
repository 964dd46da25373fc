package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The retainer invoice whose unused payments are applied to invoices.
 */
class RetainerInvoice : Serializable {
    @SerializedName("current_decimal_place")
    var currentDecimalPlace: Int? = null

    @SerializedName("unused_retainer_payments_formatted")
    var unusedRetainerPaymentsFormatted: String? = null
}
