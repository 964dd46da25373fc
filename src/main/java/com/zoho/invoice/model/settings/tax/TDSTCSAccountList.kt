package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TDSTCSAccountList : Serializable {
    @SerializedName("output_accounts_list")
    var output_accounts_list: String? = null

    @SerializedName("input_accounts_list")
    var input_accounts_list: String? = null
}
