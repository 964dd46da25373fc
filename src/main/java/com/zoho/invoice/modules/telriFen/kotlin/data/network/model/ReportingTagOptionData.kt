/*
 * Holds one option of a reporting tag read from JSON by Gson, with empty or false defaults for
 * omitted constructor arguments.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportingTagOptionData(
    @SerializedName("tag_option_id") val tagOptionId: String="",
    @SerializedName("tag_option_name") val tagOptionName: String= "",
    @SerializedName("is_active") val isActive: Boolean = false
):Serializable
