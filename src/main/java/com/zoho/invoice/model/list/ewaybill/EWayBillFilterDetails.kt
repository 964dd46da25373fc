/*
 * Holds a filter for the e-way bill list: the period, transaction type and status values, a
 * from/to date range, and a sort column and order. Gson serializes it under the snake_case keys.
 */
package com.zoho.invoice.model.list.ewaybill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EWayBillFilterDetails : Serializable {
    @SerializedName("transaction_type_value")
    var transactionTypeValue: String? = null

    @SerializedName("transaction_status_value")
    var transactionStatusValue: String? = null

    @SerializedName("transaction_period_value")
    var transactionPeriodValue: String? = null

    @SerializedName("to_date")
    var toDate: String? = null

    @SerializedName("from_date")
    var fromDate: String? = null

    @SerializedName("sort_column")
    var sortColumn: String? = null

    @SerializedName("sort_order")
    var sortOrder: String? = null

    constructor()

    /** The filter chosen on the e-way bill filter sheet: the period, type and status keys and the date range. */
    constructor(transactionPeriodValue: String?, transactionTypeValue: String?, transactionStatusValue: String?, fromDate: String?, toDate: String?) {
        // Arguments come in the order period, type, status, from date, to date, which differs from
        // the order the fields are declared in. sortColumn and sortOrder are not parameters, so
        // they stay null until set directly.
        this.transactionPeriodValue = transactionPeriodValue
        this.transactionTypeValue = transactionTypeValue
        this.transactionStatusValue = transactionStatusValue
        this.fromDate = fromDate
        this.toDate = toDate
    }
}
