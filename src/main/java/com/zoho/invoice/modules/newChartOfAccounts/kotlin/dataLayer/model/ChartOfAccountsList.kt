package com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData

/** Reply of the chart of accounts edit page request: the accounts the form can pick from. */
data class ChartOfAccountsList(
    @SerializedName("chartofaccounts")
    val chartOfAccounts: List<ChartOfAccountData>? = null,
)
