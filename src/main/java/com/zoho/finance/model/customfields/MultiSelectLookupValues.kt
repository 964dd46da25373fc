package com.zoho.finance.model.customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One record chosen in a multi-select lookup field: its display name and id. */
data class MultiSelectLookupValues(
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: String? = null
) : Serializable
