package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One choice of a dropdown meta field: matched by name, code or display name; shown for the
 * entities it supports (all when none are listed).
 */
class MetaFieldOption(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("supported_entities")
    var supportedEntities: List<String>? = null,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("display_name")
    var displayName: String? = null
) : Serializable
