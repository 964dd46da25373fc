package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import relations.ReportingTagWithDependents

/** The reporting tags a module uses, with their details and dependent tags. */
interface ReportingTagDetailsDao {
    /**
     * The tags [entity] (a tag group's module name) uses at level [type] ("entity_level" or
     * "item_level"; entity level when null) in the organization, in stored order.
     */
    suspend fun getTelriFenWithDependents(entity: String, organizationId: String, type: String?): List<ReportingTagWithDependents>
}
