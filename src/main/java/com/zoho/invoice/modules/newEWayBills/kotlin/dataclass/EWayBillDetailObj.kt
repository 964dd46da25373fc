package com.zoho.invoice.modules.newEWayBills.kotlin.dataclass

import java.io.Serializable

/**
 * The e-way bill edit page as loaded for one transaction: the bill being created or edited.
 */
data class EWayBillDetailObj(
    val ewaybill: EWayBillDetail? = null,
) : Serializable
