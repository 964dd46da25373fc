package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The bank account chosen for a transaction. */
class BankAccountDetails : Serializable {
    @SerializedName("bank_account_id")
    var bankAccountID: String? = null
}
