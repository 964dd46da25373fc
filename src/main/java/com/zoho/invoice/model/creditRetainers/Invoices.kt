package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A transaction a credit or retainer can be applied to, as the apply-credits screens list it:
 * its number, type ([entity]: "90" and "45" are the entity codes those screens tell apart), the
 * project or estimate it belongs to, its formatted date, total and balance, the amount already
 * applied to it and its branch.
 */
class Invoices : Serializable {
    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("entity")
    var entity: String? = null

    @SerializedName("project_or_estimate_name")
    var project_or_estimate_name: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    @SerializedName("amount_applied")
    var amountApplied: String? = null

    /** Id of the transaction this row stands for (invoice, bill, credit note or payment). */
    @SerializedName("transaction_id")
    var transactionId: String? = null
}
