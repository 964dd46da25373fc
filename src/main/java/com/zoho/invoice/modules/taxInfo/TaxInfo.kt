package com.zoho.invoice.modules.taxInfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax registration (GSTIN) of a contact's address, with the trader and legal names filed under it. */
@Entity(tableName = "tax_info")
data class TaxInfo(
    @PrimaryKey
    @SerializedName("tax_info_id")
    @ColumnInfo(name = "tax_info_id")
    val taxInfoId: String = "",
    @SerializedName("tax_registration_no")
    @ColumnInfo(name = "tax_registration_no")
    val taxRegistrationNo: String? = null,
    @SerializedName("trader_name")
    @ColumnInfo(name = "trader_name")
    val traderName: String? = null,
    @SerializedName("legal_name")
    @ColumnInfo(name = "legal_name")
    val legalName: String? = null,
    @SerializedName("is_primary")
    @ColumnInfo(name = "is_primary")
    val isPrimary: Boolean = false,
) : Serializable
