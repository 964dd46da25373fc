package com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model

import com.google.gson.annotations.SerializedName
import entity.ChartOfAccountType

/** Reply of the account-types autocomplete request: the types an account can be created under. */
data class ChartOfAccountTypesList(
    @SerializedName("results")
    val results: List<ChartOfAccountType>? = null,
)
