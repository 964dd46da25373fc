package com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData

/** Reply of the create-account request: the server's message and the account it created. */
data class ChartOfAccountResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("chart_of_account")
    val chartOfAccountData: ChartOfAccountData,
)
