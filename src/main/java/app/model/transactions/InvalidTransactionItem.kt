/*
 * Gson-mapped pair of an entity string and its invalid count, defaulting null/zero.
 */
package app.model.transactions

import com.google.gson.annotations.SerializedName

data class InvalidTransactionItem(
    @SerializedName("entity") val entity: String? = null,
    @SerializedName("invalid_entity_count") val invalidEntityCount: Int = 0
)
