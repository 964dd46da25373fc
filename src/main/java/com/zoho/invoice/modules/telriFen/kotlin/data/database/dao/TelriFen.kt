package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

/** A row of reporting_tags as ReportingTagDao.getTelriFen reads it; id is set after construction. */
data class TelriFen(
    val organizationId: String,
    val tagId: String,
    val tagName: String,
    val isActive: Boolean,
) {
    var id: Long = 0
}
