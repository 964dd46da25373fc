/*
 * Holds a reporting tag read from JSON by Gson, together with its options and dependent tags, and
 * can copy chosen options into those dependent tags.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.DependentTags
import java.io.Serializable

data class ReportingTagData(
    @SerializedName("tag_id") val tagId: String = "",
    @SerializedName("tag_name") val tagName: String = "",
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("tag_options") val tagOptions: List<ReportingTagOptionData> = emptyList(),
    val isMandatory: Boolean = false,
    val dependentTags:List<DependentTags> = emptyList(),
    val isLocationFilterConfigured: Boolean = false
) : Serializable {
    /**
     * Each dependent tag takes the option id of the first selected tag with the same tag id, and
     * dependent tags with no match keep their option. The list elements are changed in place even
     * though the list itself is read-only.
     */
    fun setDependentTagOptionFromSelectedTags(selectedTags: List<SelectedReportingTag>) {
        dependentTags.forEach { tag ->
            selectedTags.find { it.tagId == tag.tagID }?.let { selectedTag ->
                tag.optionID = selectedTag.tagOptionId
            }
        }
    }
}
