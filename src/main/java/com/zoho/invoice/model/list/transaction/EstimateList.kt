package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EstimateList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        estimate_id = columnString(cursor, "transaction_id")
        estimate_number = columnString(cursor, "transaction_number")
    }

    @SerializedName("estimate_id")
    var estimate_id: String? = null

    @SerializedName("estimate_number")
    var estimate_number: String? = null

    /** The amount still due, formatted; passed on with the other list values when a row is opened. */
    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    @SerializedName("is_edited_after_sign")
    var is_edited_after_sign: Boolean = false

    @SerializedName("is_viewed_by_client")
    var is_viewed_by_client: Boolean = false

    @SerializedName("client_viewed_time_formatted")
    var client_viewed_time_formatted: String? = null

    @SerializedName("is_emailed")
    var is_emailed: Boolean = false

    @SerializedName("is_viewed_in_mail")
    var is_viewed_in_mail: Boolean = false
}
