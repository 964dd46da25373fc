/*
 * Holds one vendor payment for a list row. Gson builds it from JSON through the implicit
 * no-argument constructor, so a key the response omits leaves its field null.
 */
package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentsMadeList : Serializable {

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("vendor_name")
    var vendor_name: String? = null

    @SerializedName("bill_numbers")
    var bill_numbers: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("amount_formatted")
    var amount_formatted: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    /**
     * The raw ACH status and its display form arrive under separate keys, and nothing here derives
     * one from the other.
     */
    @SerializedName("ach_payment_status")
    var ach_payment_status: String? = null

    @SerializedName("ach_payment_status_formatted")
    var ach_payment_status_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null
}
