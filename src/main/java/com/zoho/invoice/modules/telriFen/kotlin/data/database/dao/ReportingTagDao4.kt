package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.reporting2.TransactionReportingTagDependents

/** The reporting tags configured for a module, at entity ("entity_level") or item ("item_level") level. */
@Dao
interface ReportingTagDao4 {
    @Transaction
    @Query("SELECT * FROM module_reporting_tag_details WHERE module_name = :moduleName AND type = :type AND organization_id = :organizationId")
    suspend fun getTagsForEntity(moduleName: String, organizationId: String, type: String): List<TransactionReportingTagDependents>
}
