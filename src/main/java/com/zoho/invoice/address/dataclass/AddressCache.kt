package com.zoho.invoice.address.dataclass

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An address of the organization or of a contact, as cached offline for a report (e-way bills pick
 * their dispatch and ship-to addresses from it). The same object is read from the addresses API.
 * A row is unique per report, organization and address id; an id of 0 lets the database pick one.
 * Every column but deletedAddressId is NOT NULL, so missing values are kept as "".
 */
@Entity(
    tableName = "Address",
    indices = [Index(value = ["reportName", "organizationID", "addressId"], unique = true)]
)
data class AddressCache(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val address: String = "",
    @SerializedName("address_id")
    val addressId: String = "",
    val attention: String = "",
    val city: String = "",
    @SerializedName("company_name")
    val companyName: String = "",
    val country: String = "",
    @SerializedName("country_code")
    val countryCode: String = "",
    val fax: String = "",
    val phone: String = "",
    val state: String = "",
    @SerializedName("state_code")
    val stateCode: String = "",
    val street2: String = "",
    val zip: String = "",
    val organizationID: String = "",
    val reportName: String = "",
    val deletedAddressId: String? = null,
) : Serializable
