package com.zoho.invoice.modules.newEWayBills.kotlin.model

import java.io.Serializable

/** One entry of an e-way bill picker (document type, sub type, ...): the value sent and the text shown. */
data class EWayBillCommonSpinnerObj(
    val id: String,
    val name: String,
) : Serializable
