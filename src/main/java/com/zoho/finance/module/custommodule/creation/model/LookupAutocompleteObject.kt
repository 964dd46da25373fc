package com.zoho.finance.module.custommodule.creation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One record a custom-module lookup can point to, as the lookup's list API returns it. Records of
 * entity lookups carry entity_id / entity_number; the rest carry id / text.
 */
class LookupAutocompleteObject : Serializable {
    @SerializedName("entity_id")
    var entityId: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("entity_number")
    var entityNumber: String? = null

    @SerializedName("text")
    var text: String? = null
}
