package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentLinks : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_amount")
    var payment_amount: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("company_name")
    var company_name: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    /** The link's expiry date, as year-month-day. */
    @SerializedName("expiry_time")
    var expiry_time: String? = null

    /** The expiry date as the organisation's date format shows it. */
    @SerializedName("expiry_time_formatted")
    var expiry_time_formatted: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    @SerializedName("customer_email")
    var customer_email: String? = null

    @SerializedName("place_of_supply_formatted")
    var place_of_supply_formatted: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    /** The link the customer pays through. */
    @SerializedName("url")
    var url: String? = null

    @SerializedName("payment_link_number")
    var payment_link_number: String? = null

    /** The date the link was issued, as the organisation's date format shows it. */
    @SerializedName("created_time_formatted")
    var created_time_formatted: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    @SerializedName("notes")
    var notes: String? = null
}
