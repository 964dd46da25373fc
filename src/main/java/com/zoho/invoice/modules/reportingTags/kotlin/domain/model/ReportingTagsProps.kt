package com.zoho.invoice.modules.reportingTags.kotlin.domain.model

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import java.io.Serializable

/**
 * What the reporting tags screen is opened with (under "reporting_tags_props") and what it hands
 * back: the chosen tags in selectedTelriFen.
 */
data class ReportingTagsProps(
    val selectedTelriFen: List<SelectedReportingTag>? = null,
    /** Tags chosen earlier (for a line item, the ones it already carries). */
    val savedTelriFen: List<SelectedReportingTag>? = null,
    val entity: String = "",
    /** "all", "entity_level" or "item_level". */
    val tagLevel: String = "all",
    val locationId: String? = null,
    val toolBarBgRes: Int? = null,
    val backIconRes: Int? = null,
) : Serializable
