/*
 * Wraps the "bank_accounts" list of BankAccount, which is null when the key is absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AutoCompleteBankAccountList : Serializable {
    @SerializedName("bank_accounts")
    var bankAccounts: ArrayList<BankAccount>? = null
}
