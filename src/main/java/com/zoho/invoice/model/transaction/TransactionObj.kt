package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer for one transaction: the record sits under its module's singular name. An
 * answer without it leaves an empty Details.
 */
class TransactionObj : Serializable {
    @SerializedName(
        "invoice",
        alternate = ["estimate", "salesorder", "creditnote", "retainerinvoice", "raltatra", "bill", "purchaseorder", "vendor_credit", "sales_receipt", "transaction"]
    )
    var transaction: Details = Details()
}
