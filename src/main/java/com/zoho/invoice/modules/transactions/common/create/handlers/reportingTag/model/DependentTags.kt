package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tag (or the location, entityType "location") that a reporting tag's options depend on, with the
 * option chosen for it. It is sent as the "dependent_tags"/"dependent_options" parameter.
 */
class DependentTags(
    @Expose @SerializedName("tag_id") var tagID: String? = null,
    @Expose @SerializedName("option_id") var optionID: String? = null,
    @Expose @SerializedName("entity_type") var entityType: String? = null,
) : Serializable
