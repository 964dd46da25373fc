/*
 * Defines the Room table of places of supply, one row per country_code with an optional country
 * name.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "place_of_supply",
    indices = [Index(value = ["organizationID", "country_code"], unique = true)],
)
/**
 * country_code alone is the primary key, so one code belongs to only one organizationID.
 */
data class PlaceOfSupplyEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "country_code")
    val countryCode: String,
    @ColumnInfo(name = "country")
    val country: String?
)
