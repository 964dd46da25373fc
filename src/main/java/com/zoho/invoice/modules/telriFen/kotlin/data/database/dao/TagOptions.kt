package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

/** A row of reporting_tag_options as ReportingTagDao.getReportingTagOptions reads it; id is set after construction. */
data class TagOptions(
    val organizationId: String,
    val tagId: String,
    val dependentId: String,
    val tagOptionId: String,
    val tagOptionName: String,
    val isActive: Boolean,
) {
    var id: Long = 0
}
