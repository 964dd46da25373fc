package com.zoho.invoice.modules.newEWayBills.kotlin.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A line item of an e-way bill as the bill's item sheet shows it. An id of 0 lets the database
 * pick the id.
 */
@Entity(
    tableName = "EWayBillLineItemTable",
    indices = [Index(value = ["organizationID", "eWayBillId", "lineItemId"], unique = true)]
)
data class EWayBillLineItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val lineItemId: String? = null,
    val name: String? = null,
    val rateFormatted: String? = null,
    val quantity: Double? = null,
    val hsnOrSac: String? = null,
    val itemTotalFormatted: String? = null,
    val organizationID: String? = null,
    val eWayBillId: String? = null,
) : Serializable
