/*
 * Holds a reporting tag together with the option chosen for it, and can fill that choice from its
 * list of preference entries.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagPreference
import com.zoho.invoice.util.StringUtils
import java.io.Serializable

data class SelectedReportingTag(
    @SerializedName("tag_id") val tagId: String = "",
    @SerializedName("tag_name") val tagName: String = "",
    @SerializedName("tag_option_id") var tagOptionId: String = "",
    @SerializedName("tag_option_name") var tagOptionName: String = "",
    val preferenceOptionID:List<ReportingTagPreference> = listOf(ReportingTagPreference(), ReportingTagPreference())
):Serializable {
    /**
     * Takes the first preference whose option id and name are both non-empty and copies both
     * values; if no entry qualifies, both fields become empty strings. Example: if the first entry
     * has an empty name and the second has id "7" and name "West", the result is "7" and "West".
     */
    fun setPreferenceTagsAsSelected() {
        val filteredSourceTag = preferenceOptionID.find {
            StringUtils.isNotEmpty(it.getTagOptionID()) && StringUtils.isNotEmpty(it.getTagOptionName())
        }
        tagOptionId = filteredSourceTag?.getTagOptionID()?:""
        tagOptionName = filteredSourceTag?.getTagOptionName()?:""
    }
}
