package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.finance.common.BaseAppDelegate
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import java.io.Serializable

/**
 * The reporting tags each tag group (sales, purchases, inventory adjustment) uses, at entity level
 * and at line item level, with the tags each one depends on:
 * `{"sales": {"entity_level": [{"tag_id", "is_location_filter_configured", "is_tag_mandatory",
 * "dependent_tags": [{"tag_id"}]}], "item_level": [...]}, "purchases": {...}, "inventory_adjustment": {...}}`.
 * [insertCustomIDToDependentTags] turns it into the module_reporting_tag_details rows
 * ([moduleReportingTagDetails]) and their reporting_tag_dependents rows ([dependentTagEntity]).
 */
class ReportingTagGroupDetails : Serializable {

    @SerializedName("sales") var sales: GroupTags? = null
    @SerializedName("purchases") var purchases: GroupTags? = null
    @SerializedName("inventory_adjustment") var inventoryAdjustment: GroupTags? = null

    /** The module tag rows; filled by [insertCustomIDToDependentTags]. */
    @Transient var moduleReportingTagDetails: ArrayList<ReportingTag2>? = null

    /** The dependent tag rows, keyed on their module tag row's custom id; filled with it. */
    @Transient var dependentTagEntity: ArrayList<CustomTag>? = null

    /**
     * Numbers every module tag row (custom ids 1, 2, ... across all groups and levels) and gives each
     * of its dependent tags the same custom id, so the dependents point at their row once stored.
     */
    fun insertCustomIDToDependentTags() {
        val orgId = BaseAppDelegate.instance?.organizationId ?: ""
        val tagRows = ArrayList<ReportingTag2>()
        val dependentRows = ArrayList<CustomTag>()
        var customId = 0
        ReportingTagEntities.entries.forEach { group ->
            val groupTags = when (group) {
                ReportingTagEntities.SALES -> sales
                ReportingTagEntities.PURCHASES -> purchases
                ReportingTagEntities.INVENTORY_ADJUSTMENT -> inventoryAdjustment
            }
            listOf(ENTITY_LEVEL to groupTags?.entityLevel, ITEM_LEVEL to groupTags?.itemLevel).forEach { (type, tags) ->
                tags?.forEach { tag ->
                    customId++
                    tagRows.add(
                        ReportingTag2(customId, orgId, tag.tagId, group.entity, type, tag.isLocationFilterConfigured, tag.isTagMandatory)
                    )
                    tag.dependentTags?.forEach { dependent ->
                        dependent.tagId?.let { dependentRows.add(CustomTag(orgId, customId, it)) }
                    }
                }
            }
        }
        moduleReportingTagDetails = tagRows
        dependentTagEntity = dependentRows
    }

    /** A group's tags at entity level and at line item level. */
    class GroupTags : Serializable {
        @SerializedName("entity_level") var entityLevel: ArrayList<GroupTag>? = null
        @SerializedName("item_level") var itemLevel: ArrayList<GroupTag>? = null
    }

    class GroupTag : Serializable {
        @SerializedName("tag_id") var tagId: String? = null
        @SerializedName("is_location_filter_configured") var isLocationFilterConfigured: Boolean? = null
        @SerializedName("is_tag_mandatory") var isTagMandatory = false
        @SerializedName("dependent_tags") var dependentTags: ArrayList<DependentTag>? = null
    }

    class DependentTag : Serializable {
        @SerializedName("tag_id") var tagId: String? = null
    }

    /** The tag groups; [entity] is the module_name their rows are stored and looked up under. */
    enum class ReportingTagEntities(val entity: String) {
        SALES("sales"),
        PURCHASES("purchases"),
        INVENTORY_ADJUSTMENT("inventory_adjustment")
    }

    companion object {
        const val ENTITY_LEVEL = "entity_level"
        const val ITEM_LEVEL = "item_level"
    }
}
