package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.EntityInsertAdapter
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

/** Reads the organization's reporting tags and their options from the local database. */
interface ReportingTagDao {

    /** The active tags of the organization with the given tag id. */
    suspend fun getTelriFen(organization_id: String, dependentId: String): List<TelriFen>

    /** Every reporting tag of the organization (the reporting_tag rows the org meta stores). */
    suspend fun getTelriFen(organizationId: String): List<ReportingTag>

    /** Stores reporting tags as the signed-in organization's; a tag stored again replaces its row. */
    val reportingTagInsertAdapter: EntityInsertAdapter<ReportingTag>

    /** The options of a tag that depend on the given option. */
    suspend fun getReportingTagOptions(organization_id: String, tag_id: String, tag_option_id: String): List<TagOptions>
}
