/*
 * Holds one unbilled expense from a Gson response: its id, account name, and its date and total as
 * display text, each null when its key is absent.
 */
package com.zoho.invoice.model.expense

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnbilledExpenses : Serializable {

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null
}
