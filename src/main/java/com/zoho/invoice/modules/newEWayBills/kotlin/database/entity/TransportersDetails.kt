package com.zoho.invoice.modules.newEWayBills.kotlin.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A transporter of the organization (its id and registration number go on an e-way bill). An id of
 * 0 lets the database pick the id.
 */
@Entity(
    tableName = "Transporters",
    indices = [Index(value = ["transporterID", "organizationID"], unique = true)]
)
data class TransportersDetails(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val transporterID: String? = null,
    val transporterName: String? = null,
    val transporterRegistrationID: String? = null,
    val organizationID: String? = null,
) : Serializable
