package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import relations.ReportingTagWithDependents
import reportingtag.ReportingTagCustomField

/** The reporting tags a module uses, with their details and dependent tags. */
interface ReportingTagDetailsDao {
    /**
     * The tags [entity] (a tag group's module name) uses at level [type] ("entity_level" or
     * "item_level"; entity level when null) in the organization, in stored order.
     */
    suspend fun getTelriFenWithDependents(entity: String, organizationId: String, type: String?): List<ReportingTagWithDependents>

    /**
     * Fills [customFields] (keyed by tag id) with each tag's module uses, read on [connection]: the
     * relation fetch of the tags whose ids are the map's keys.
     */
    fun fetchCustomFields(connection: SQLiteConnection, customFields: ArrayMap<String?, ArrayList<ReportingTagCustomField?>?>)
}
