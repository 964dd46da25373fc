package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentLinksList : Serializable {

    @SerializedName("einvoice_details")
    var einvoice_details: com.zoho.invoice.model.transaction.EInvoiceDetails? = null

    @SerializedName("payment_type")
    var payment_type: String? = null

    @SerializedName("payment_link_id")
    var payment_link_id: String? = null

    @SerializedName("created_time_formatted")
    var created_time_formatted: String? = null

    @SerializedName("expiry_time_formatted")
    var expiry_time_formatted: String? = null

    @SerializedName("payment_amount")
    var payment_amount: String? = null

    @SerializedName("payment_link_number")
    var payment_link_number: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("invoice_numbers")
    var invoice_numbers: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("amount_formatted")
    var amount_formatted: String? = null

    @SerializedName("payment_mode_formatted")
    var payment_mode_formatted: String? = null

    @SerializedName("expiry_time")
    var expiry_time: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("place_of_supply_formatted")
    var place_of_supply_formatted: String? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    @SerializedName("customer_email")
    var customer_email: String? = null

    @SerializedName("url")
    var url: String? = null
}
