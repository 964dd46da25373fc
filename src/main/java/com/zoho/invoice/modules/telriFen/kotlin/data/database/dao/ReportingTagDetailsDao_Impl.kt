/*
 * Reads module tag configuration in two ways. getTelriFenWithDependents runs one joined query for
 * a module, level and organization, then a second statement per row to collect its dependent tag
 * ids, all in one read transaction. fetchCustomFields is a relation loader: it runs on a
 * connection the caller already holds and appends module rows to lists the caller keyed by tag id.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import relations.ReportingTagWithDependents
import reportingtag.ReportingTagCustomField

/** Reads module_reporting_tag_details joined to reporting_tag, then each row's dependents. */
class ReportingTagDetailsDao_Impl(private val __db: RoomDatabase) : ReportingTagDetailsDao {

    override suspend fun getTelriFenWithDependents(entity: String, organizationId: String, type: String?): List<ReportingTagWithDependents> =
        performSuspending(__db, true, true) { _connection ->
            val _sql = "SELECT m.custom_id, m.tag_id, m.is_tag_mandatory, t.tag_name, t.is_active, " +
                "EXISTS (SELECT 1 FROM reporting_tag_dependents d JOIN module_reporting_tag_details p ON p.custom_id = d.custom_id " +
                "WHERE d.dependent_tag_id = m.tag_id AND p.module_name = m.module_name AND p.type = m.type AND p.organization_id = m.organization_id) " +
                "FROM module_reporting_tag_details m LEFT JOIN reporting_tag t ON t.tag_id = m.tag_id AND t.organizationID = m.organization_id " +
                "WHERE m.module_name = ? AND m.organization_id = ? AND m.type = ? ORDER BY m.custom_id"
            // custom_id is kept beside each result because the dependents query needs it and the
            // result built here does not carry it.
            val rows = ArrayList<Pair<Long, ReportingTagWithDependents>>()
            // The columns are read by position: 0 custom_id, 1 tag_id, 2 is_tag_mandatory, 3
            // tag_name, 4 is_active, and 5 whether any row of the same module, level and
            // organization lists this tag as a dependent.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, entity)
                _stmt.bindText(2, organizationId)
                _stmt.bindText(3, type ?: "entity_level")
                while (_stmt.step()) {
                    val tagId = if (_stmt.isNull(1)) null else _stmt.getText(1)
                    // A null tag_name is taken as no matching reporting_tag row under the LEFT
                    // JOIN; then details is null and the tag counts as inactive.
                    val hasDetails = !_stmt.isNull(3)
                    val details = if (hasDetails) ReportingTagWithDependents.TagDetails(_stmt.getText(3), _stmt.getLong(2) != 0L) else null
                    val isActive = hasDetails && !_stmt.isNull(4) && _stmt.getLong(4) != 0L
                    val tag = ReportingTagWithDependents.ModuleTag(tagId, isActive, _stmt.getLong(5) != 0L)
                    rows.add(_stmt.getLong(0) to ReportingTagWithDependents(tag, details, emptyList()))
                }
            }
            // One statement serves every row. reset rewinds it, and the new bind replaces the old
            // custom_id before stepping, so for rows with custom_id 4 and 7 it runs twice and
            // yields two dependent lists.
            _connection.prepare("SELECT dependent_tag_id FROM reporting_tag_dependents WHERE custom_id = ?").use { _stmt ->
                rows.map { (customId, row) ->
                    _stmt.reset()
                    _stmt.bindLong(1, customId)
                    val dependents = ArrayList<ReportingTagWithDependents.DependentTag>()
                    while (_stmt.step()) dependents.add(ReportingTagWithDependents.DependentTag(_stmt.getText(0)))
                    row.copy(dependentTags = dependents)
                }
            }
        }

    override fun fetchCustomFields(connection: SQLiteConnection, customFields: ArrayMap<String?, ArrayList<ReportingTagCustomField?>?>) {
        val keys = customFields.keys.filterNotNull()
        // With no non-null keys there is nothing to look up, so no statement is prepared.
        if (keys.isEmpty()) return
        val _sql = "SELECT custom_id, organization_id, tag_id, module_name, type, is_location_filter_configured, is_tag_mandatory " +
            "FROM module_reporting_tag_details WHERE tag_id IN (" + keys.joinToString(",") { "?" } + ")"
        connection.prepare(_sql).use { _stmt ->
            keys.forEachIndexed { index, key -> _stmt.bindText(index + 1, key) }
            while (_stmt.step()) {
                val tagId = if (_stmt.isNull(2)) null else _stmt.getText(2)
                // A row is added only when its tag id maps to a non-null list; a tag used by two
                // modules adds two entries to the same list.
                customFields[tagId]?.add(
                    ReportingTagCustomField(
                        customId = _stmt.getLong(0),
                        organizationId = _stmt.getText(1),
                        tagId = tagId,
                        moduleName = if (_stmt.isNull(3)) null else _stmt.getText(3),
                        type = if (_stmt.isNull(4)) null else _stmt.getText(4),
                        isLocationFilterConfigured = if (_stmt.isNull(5)) null else _stmt.getLong(5) != 0L,
                        isTagMandatory = _stmt.getLong(6) != 0L,
                    )
                )
            }
        }
    }
}
