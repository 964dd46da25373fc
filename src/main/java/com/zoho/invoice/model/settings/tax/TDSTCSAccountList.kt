/*
 * The two account lists Gson reads from JSON, output and input. Each holds Account objects and is
 * null when its key is absent.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.Account
import java.io.Serializable

class TDSTCSAccountList : Serializable {
    @SerializedName("output_accounts_list")
    var output_accounts_list: ArrayList<Account>? = null

    @SerializedName("input_accounts_list")
    var input_accounts_list: ArrayList<Account>? = null
}
